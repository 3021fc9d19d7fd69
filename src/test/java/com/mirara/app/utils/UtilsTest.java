package com.mirara.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void encryptDataIsBase64OfTheSixKeys() throws Exception {
        String data = EncryptUtil.encryptData("Ann", "ann@example.com", "555", "9.99", "Gold", "https://r.example/");

        assertFalse(data.contains("\n"));
        JSONObject json = new JSONObject(new String(Base64.decode(data, Base64.DEFAULT)));
        assertEquals(6, json.length());
        assertEquals("Ann", json.getString("name"));
        assertEquals("ann@example.com", json.getString("email"));
        assertEquals("555", json.getString("phone"));
        assertEquals("9.99", json.getString("amount"));
        assertEquals("Gold", json.getString("productinfo"));
        assertEquals("https://r.example/", json.getString("return_url"));
    }

    @Test
    public void randomIdIsThePrefixAndFiveDigits() {
        for (int i = 0; i < 200; i++) {
            String id = RandomIdGenerator.generateRandomId("ORD");
            assertTrue(id, id.matches("ORD[1-9][0-9]{4}"));
        }
    }

    @Test
    public void endpointsAreBuiltOnTheServerSetting() {
        assertEquals(System.getProperty("server.url") + "api/v130/postContact", Constant.CONTACT_URL);
        assertEquals(System.getProperty("server.url") + "api/v130/home", Constant.HOME_URL);
    }
}
