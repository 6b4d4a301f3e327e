/*
 * Shows the About page, whose toolbar back arrow finishes the activity and plays a slide
 * transition.
 */
package com.garvilin.cgpacalc;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

/**
 * About screen: names the app and its developer.
 */
public class my_profile extends AppCompatActivity {

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_profile);

        toolbar = findViewById(R.id.toolbar);
        // Installs the toolbar as the action bar; the title set at the end goes through
        // getSupportActionBar, which depends on this.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                my_profile.this.finish();
                // Called right after finish(), the point at which a transition override applies to
                // the closing screen.
                Animatoo.animateSlideLeft(my_profile.this);
            }
        });

        getSupportActionBar().setTitle("About");
    }
}
