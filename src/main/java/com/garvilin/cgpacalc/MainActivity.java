/*
 * Home screen that shows a footer line with an inline drawable, today's date, and a two-column
 * grid of menu entries. menu_list builds the entries and HomeAdapter shows them.
 */
package com.garvilin.cgpacalc;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvilin.cgpacalc.Adapter.HomeAdapter;
import com.garvilin.cgpacalc.Model.Item;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    RecyclerView re_home;
    private ArrayList<Item> home_item;
    TextView tv_sagar, tv_date_time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tv_sagar = findViewById(R.id.tv_sagar);

        ImageSpan imageSpan = new ImageSpan(this, R.drawable.ic_favorite_black_24dp);

        SpannableString spannableString = new SpannableString("Made with   by Jordan Ellis");
        // The span replaces the character at index 10, the middle of the three spaces, with the
        // drawable; editing the text shifts what it covers.
        spannableString.setSpan(imageSpan, 10, 11, 0);
        tv_sagar.setText(spannableString);
        tv_date_time = findViewById(R.id.tv_date_time);
        // Formats today's date in the device locale as abbreviated month, two-digit day and
        // four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        String currentDateandTime = sdf.format(new Date());
        tv_date_time.setText(currentDateandTime);

        re_home = findViewById(R.id.frag_home);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        re_home.setLayoutManager(mLayoutManager);
        // menu_list must run before the adapter is built, since home_item is null until it does.
        menu_list();
        HomeAdapter homeAdapter = new HomeAdapter(this, home_item);
        re_home.setAdapter(homeAdapter);
    }


    /**
     * Entries are listed in grid order, two per row.
     */
    private void menu_list() {
        home_item = new ArrayList<Item>();
        home_item.add(new Item("SGPA", R.drawable.home_sgpa));
        home_item.add(new Item("CGPA", R.drawable.home_cgpa));
        home_item.add(new Item("Guideline", R.drawable.home_info_icon));
        home_item.add(new Item("About", R.drawable.dev_tools));

    }


}
