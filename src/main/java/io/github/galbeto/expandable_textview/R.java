package io.github.galbeto.expandable_textview;

public final class R {

  private R() {
  }

  public static final class attr {

    public static final int expandAction = 2130969110;
    public static final int expandActionColor = 2130969111;
    public static final int limitedMaxLines = 2130969405;
    public static final int originalText = 2130969609;

    private attr() {
    }
  }

  public static final class styleable {

    public static final int ExpandableTextView_expandAction = 0;
    public static final int ExpandableTextView_expandActionColor = 1;
    public static final int ExpandableTextView_limitedMaxLines = 2;
    public static final int ExpandableTextView_originalText = 3;

    public static final int[] ExpandableTextView = {2130969110, 2130969111, 2130969405,
        2130969609};

    private styleable() {
    }
  }
}
