/*
 * Collects a support request (name, email, chosen subject and free-text message) and posts it to
 * the contact endpoint. onCreate prefills name and email from MyApplication, then wires live
 * validation on those two fields and a submit card that validates, checks connectivity and calls
 * putConact. putConact wraps the form fields into a JSON payload, Base64-encodes it and posts it
 * asynchronously; the response decides between a confirmation dialog that clears the form and a
 * toast with the server message. The clearingForm flag is shared between the success handler and
 * ValidationTextWatcher so the clearing of fields is not reported as a validation error.
 */
package com.mirara.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirara.app.utils.API;
import com.mirara.app.utils.Constant;
import com.mirara.app.utils.NetworkUtils;

import cz.msebera.android.httpclient.Header;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpCenterActivity extends AppCompatActivity {

    MyApplication myApplication;
    Toolbar toolbar;
    private AppCompatSpinner spSubject;
    TextInputLayout textLytName, textLytEmail;
    TextInputEditText edtName, edtEmail;
    EditText edtMessage;
    CardView cardSubmit;
    ProgressBar progressBar;
    // Set while a successful send clears the form, so the cleared fields are not validated.
    private boolean clearingForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Help Center?");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        myApplication = MyApplication.getInstance();

        spSubject = findViewById(R.id.spSubject);
        textLytName = findViewById(R.id.textLytName);
        textLytEmail = findViewById(R.id.textLytEmail);
        edtName = findViewById(R.id.textEdtName);
        edtEmail = findViewById(R.id.textEdtEmail);
        edtMessage = findViewById(R.id.edtMessage);
        cardSubmit = findViewById(R.id.cardSubmit);
        progressBar = findViewById(R.id.progressBar1);

        // The prefill runs before the text watchers are attached further down, so setting these
        // values does not trigger validation errors when the screen opens.
        edtName.setText(myApplication.getUserName());
        edtEmail.setText(myApplication.getUserEmail());

        spSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        ((TextView) adapterView.getChildAt(0)).setTextColor(Color.WHITE);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                }
        );

        edtName.addTextChangedListener(new ValidationTextWatcher(edtName));
        edtEmail.addTextChangedListener(new ValidationTextWatcher(edtEmail));

        cardSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The && short-circuits, so when the name is blank the email is not checked and
                // only the name error and focus are shown.
                if (validatesName() && validatesEmail()) {
                    if (NetworkUtils.isConnected(HelpCenterActivity.this)) {
                        putConact();
                    } else {
                        Toast.makeText(HelpCenterActivity.this, getString(R.string.conne_msg), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * The soft keyboard mode is switched to always visible only when the view actually accepted
     * focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Returns false for a name that is empty after trimming, setting the layout error and moving
     * focus there; otherwise turns the error display off and returns true.
     */
    private boolean validatesName() {
        if (Objects.requireNonNull(edtName.getText()).toString().trim().isEmpty()) {
            textLytName.setError("Name is required");
            requestFocus(edtName);
            return false;
        } else {
            textLytName.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Two checks in order: emptiness first, then the platform email pattern, each setting its own
     * error text and focus on failure.
     */
    private boolean validatesEmail() {
        if (Objects.requireNonNull(edtEmail.getText()).toString().trim().isEmpty()) {
            textLytEmail.setError("Email is required");
            requestFocus(edtEmail);
            return false;
        } else {
            // The pattern is applied to the trimmed text, as the emptiness check is, so spaces
            // around an otherwise valid address are allowed.
            String emailId = edtEmail.getText().toString().trim();
            boolean isEmailValid = Patterns.EMAIL_ADDRESS.matcher(emailId).matches();
            if (!isEmailValid) {
                textLytEmail.setError("Invalid Email address, ex: abc@example.com");
                requestFocus(edtEmail);
                return false;
            } else {
                textLytEmail.setErrorEnabled(false);
            }
        }
        return true;
    }

    private void putConact() {
        // Only the email is trimmed before sending; name and message go out exactly as typed,
        // including surrounding spaces.
        String str_name = edtName.getText().toString();
        String str_email = edtEmail.getText().toString().trim();
        String str_mesage = edtMessage.getText().toString();
        String selectedItem = spSubject.getSelectedItem().toString();

        AsyncHttpClient client = new AsyncHttpClient();
        // The timeout is in milliseconds, so a request gives up after six seconds.
        client.setTimeout(6000);
        RequestParams params = new RequestParams();
        // The payload starts from the fields of a fresh API object as serialized by Gson, then
        // gets the four form values added; the whole JSON string is Base64-encoded by API.toBase64
        // and sent as the single "data" form parameter.
        JsonObject json = (JsonObject) new Gson().toJsonTree(new API());
        json.addProperty("name", str_name);
        json.addProperty("email", str_email);
        json.addProperty("message", str_mesage);
        json.addProperty("issue", selectedItem);
        params.put("data", API.toBase64(json.toString()));
        // The progress bar is shown in onStart and hidden in both onSuccess and onFailure, so it
        // disappears whichever way the request ends.
        client.post(Constant.CONTACT_URL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                progressBar.setVisibility(View.VISIBLE);
            }

            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                progressBar.setVisibility(View.GONE);
                try {
                    // The body is expected as a JSON object holding an array under
                    // Constant.ARRAY_NAME; each entry carries an integer success flag and a
                    // message, and every entry is handled in turn.
                    JSONObject mainJson = new JSONObject(new String(bytes));
                    JSONArray msgArray = mainJson.getJSONArray(Constant.ARRAY_NAME);
                    for (int j = 0; j < msgArray.length(); j++) {
                        JSONObject c = msgArray.getJSONObject(j);
                        // The flag is written to a static field on Constant, so its last value
                        // stays visible to other code after this response is processed.
                        Constant.GET_SUCCESS_MSG = c.getInt(Constant.SUCCESS);
                        String msg = c.getString(Constant.MSG);
                        // The form is cleared and the dialog shown only when success is exactly 1.
                        // Any other value leaves the form as it is and shows the server's message.
                        if (Constant.GET_SUCCESS_MSG == 1) {
                            contactSentMessage(msg);

                            // Clearing name and email fires their text watchers, which skip
                            // validation while clearingForm is set.
                            clearingForm = true;
                            edtName.setText("");
                            edtEmail.setText("");
                            clearingForm = false;
                            // The message field has no text watcher, so it can be cleared after
                            // the flag is reset.
                            edtMessage.setText("");
                        } else {
                            Toast.makeText(HelpCenterActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response only prints the stack trace; the user sees no message,
                    // though the progress bar is already hidden.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // A network or HTTP failure only hides the progress bar and gives the user no
                // feedback.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Pressing OK opens MainActivity and finishes this screen, so the user does not return to the
     * submitted form with Back.
     */
    public void contactSentMessage(String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.app_name))
                .setMessage(msg)
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("OK", (dialog, which) -> {
                    startActivity(new Intent(HelpCenterActivity.this, MainActivity.class));
                    finish();
                })
                .show();


    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the system back action.
        onBackPressed();
        return true;
    }

    /**
     * One instance is attached to each validated field and remembers that field, so a single class
     * can serve both name and email.
     */
    private class ValidationTextWatcher implements TextWatcher {

        private View view;

        private ValidationTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // While the success handler empties the fields, validation is skipped so no "required"
            // errors appear on the cleared form.
            if (clearingForm) {
                return;
            }
            // Dispatches on the watched view's id; a view with any other id is ignored and nothing
            // is validated.
            switch (view.getId()) {
                case R.id.textEdtEmail:
                    validatesEmail();
                    break;
                case R.id.textEdtName:
                    validatesName();
                    break;
            }
        }
    }
}
