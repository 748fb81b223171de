package com.syrivel.diywallarts;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: its layout holds VideoFragment, the list of video categories.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating activity_main brings up VideoFragment, so the categories load from here.
        setContentView(R.layout.activity_main);
    }
}
