/*
 * Hosts a semester picker and swaps in the matching semester fragment below it. On creation it
 * asks for permission to write to external storage and sets up the toolbar with a back arrow that
 * closes the screen. On a fresh start it places the first semester's fragment in the container,
 * then fills the spinner from a string-array resource. Each later spinner choice is matched by its
 * label and replaces whatever fragment the container holds, so one semester is shown at a time.
 */
package com.garvilin.cgpacalc;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.garvilin.cgpacalc.Fragments.FirstSemester;
import com.garvilin.cgpacalc.Fragments.FourSemester;
import com.garvilin.cgpacalc.Fragments.SecondSemester;
import com.garvilin.cgpacalc.Fragments.ThirdSemester;

public class SGPAvity extends AppCompatActivity {


    Toolbar toolbar;
    Spinner mySpinner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.semester_first);


        // Called only for its side effect. On API 23 and above it may open the system permission
        // dialog while the rest of setup continues.
        isStoragePermissionGranted();


        // initializing the toolbar

        toolbar = findViewById(R.id.toolbar);
        // Must come before getSupportActionBar(), which returns an action bar backed by this
        // toolbar only after this call.
        setSupportActionBar(toolbar); // now setting toolbar as actionbar

        // after the toolbar is done, now adding some features to the toolbar

        getSupportActionBar().setTitle("SGPA Calculator");

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);


        // On recreation the fragment manager restores the fragment that was in the container, so
        // adding another here would stack a second one over it.
        if (savedInstanceState == null) {

            FirstSemester first_sem = new FirstSemester();
            FragmentManager fragmentManager2 = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
            fragmentTransaction2.add(R.id.flContainer, first_sem);
            fragmentTransaction2.commit();
        }

        mySpinner = findViewById(R.id.spinner);
        // The spinner lists whatever the Semester array holds. The selection handler below reacts
        // only to the labels First, Second, Third and Fourth.
        ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.spinner_item, getResources().getStringArray(R.array.Semester));
        mySpinner.setAdapter(myAdapter);


        // now we add a listener for the toolbar which navigates to previous activity

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends this activity and returns to whatever started it. The slide animation is
                // then applied to that transition.
                finish();
                Animatoo.animateSlideLeft(SGPAvity.this);
            }

        });


        // here after the navigation button is added, we add a listener for when item is selected

        mySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Each branch replaces the fragment in the container, so only the chosen semester
            // stays in it.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Matching is on the displayed label, not the position, so a label other than the
                // four checked ones leaves the container unchanged. Each branch builds a new
                // fragment, so picking the same semester again replaces the shown instance with a
                // fresh one.
                String text = parent.getItemAtPosition(position).toString();
                if (text.equals("First")) {
                    FirstSemester first_sem = new FirstSemester();
                    FragmentManager fragmentManager2 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                    fragmentTransaction2.replace(R.id.flContainer, first_sem);
                    fragmentTransaction2.commit();
                } else if (text.equals("Second")) {
                    SecondSemester second_sem = new SecondSemester();
                    FragmentManager fragmentManager2 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                    fragmentTransaction2.replace(R.id.flContainer, second_sem);
                    fragmentTransaction2.commit();
                } else if (text.equals("Third")) {
                    ThirdSemester third_sem = new ThirdSemester();
                    FragmentManager fragmentManager2 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                    fragmentTransaction2.replace(R.id.flContainer, third_sem);
                    fragmentTransaction2.commit();
                } else if (text.equals("Fourth")) {
                    FourSemester four_sem = new FourSemester();
                    FragmentManager fragmentManager2 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                    fragmentTransaction2.replace(R.id.flContainer, four_sem);
                    fragmentTransaction2.commit();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    /**
     * Returns true when writing to external storage is already allowed. On API 23 and above it
     * checks the permission at runtime. If the permission is missing, it logs that, asks the user
     * with request code 1 and returns false at once, because the answer arrives later through the
     * permission result callback. Below API 23 the permission is granted at install time, so it
     * returns true.
     */
    public boolean isStoragePermissionGranted() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("Storage Permission", "Permission is granted");
                return true;
            } else {

                Log.v("Storage Permission", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            Log.v("Storage Permission", "Permission is granted");
            return true;
        }
    }


}
