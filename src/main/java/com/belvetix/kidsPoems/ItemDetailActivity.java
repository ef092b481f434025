package com.belvetix.kidsPoems;

import android.app.Activity;
import android.widget.Button;

public class ItemDetailActivity extends Activity {
    public static Button next;
    public static Button previous;
}
