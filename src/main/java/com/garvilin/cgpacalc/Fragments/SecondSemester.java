/*
 * Lets a user enter grade points for six courses in one semester, shows a letter for each course
 * while typing, computes a credit-weighted SGPA with a letter, a remark and bar and pie charts,
 * and exports the grade sheet as a one-page PDF. Each EditText watcher grades its own field
 * through setGPA. The result button runs getValue to rebuild the parallel value and credit lists,
 * adds them into grade_point and credit_sum, then calls BuildBar, which strips zero-valued courses
 * from the value list for the charts. The download button asks for a student name, fills the sheet
 * header, renders my_gradesheet into a PDF on external storage and opens it in a viewer.
 */
package com.garvilin.cgpacalc.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.garvilin.cgpacalc.Model.RangeClass;
import com.garvilin.cgpacalc.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The fields hold the views found in onViewCreated and also the running totals and lists shared by
 * the result click, getValue and BuildBar.
 */
public class SecondSemester extends Fragment {

    /**
     * One EditText, one parsed float and one grade TextView per course, always in the order 651,
     * 661, 662, 663, 664, 665. getValue, the credit list and the chart labels follow this same
     * order by index.
     */
    EditText ed_phy651,ed_phy661,ed_phy662,ed_phy663,ed_phy664,ed_phy665;
    float fl_phy651,fl_phy661,fl_phy662,fl_phy663,fl_phy664,fl_phy665;
    TextView tv_phy651,tv_phy661,tv_phy662,tv_phy663,tv_phy664,tv_phy665;
    LinearLayout lin_remark,lin_submit,my_gradesheet;
    BarChart chart ;
    PieChart pieChart;
    Button btn_reset,btn_result,btn_download;
    TextView tv_remark,tv_sgpa,tv_grade, tv_stdname,tv_gradesem,tv_level;
    TableRow lin_result;
    LinearLayout lin_chart;
    String str_stdname, str_semester;
    /**
     * Matches credit_score index for index after getValue. BuildBar later removes zero entries
     * from this list in place, so any paired use of the two lists must come before BuildBar.
     */
    ArrayList<Float> editTextValues;
    ArrayList<Integer> credit_score;
    /**
     * Count of course fields holding text at the last getValue call. The result button refuses to
     * show anything when it is 0.
     */
    int filled_count;
    /**
     * Running sums that the result click adds into with +=. They start at 0 and are set back to 0
     * at the end of a shown result. On the empty-fields path nothing is added, because every
     * credit is 0 there.
     */
    float grade_point=0;
    float credit_sum=0;
    float fl_sgpa=0;

    /**
     * createPdf sets file_save and openGeneratedPDF reads it, so createPdf must run first.
     */
    ProgressDialog progress;
    File file_save;
    AlertDialog.Builder alertDialogBuilder;
    /**
     * Pixel size of my_gradesheet at export time. It is used both for the bitmap and for the PDF
     * page size.
     */
    private int width, height;

    /**
     * Fixed semester label that Askusername writes into the sheet header.
     */
    public SecondSemester() {
        str_semester= "Second";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Empties the container before inflating. With attachToRoot false, the inflated view is
        // returned unattached and the fragment system adds it.
        container.removeAllViews();
        return inflater.inflate(R.layout.layout_secsemester, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        lin_remark=view.findViewById(R.id.lin_remark);
        tv_remark=view.findViewById(R.id.tv_remark);
        lin_submit = view.findViewById(R.id.lin_submit);
        my_gradesheet = view.findViewById(R.id.my_gradesheet);
        chart = view.findViewById(R.id.barchart);
        pieChart=view.findViewById(R.id.piechart);

        tv_sgpa = view.findViewById(R.id.tv_sgpa);
        tv_grade = view.findViewById(R.id.tv_grade);
        lin_result = view.findViewById(R.id.lin_result);
        lin_chart = view.findViewById(R.id.lin_chart);

        tv_phy651 = view.findViewById(R.id.tv_phy651);
        tv_phy661 = view.findViewById(R.id.tv_phy661);
        tv_phy662 = view.findViewById(R.id.tv_phy662);
        tv_phy663 = view.findViewById(R.id.tv_phy663);
        tv_phy664 = view.findViewById(R.id.tv_phy664);
        tv_phy665 = view.findViewById(R.id.tv_phy665);
        tv_stdname = view.findViewById(R.id.tv_stdname);
        tv_gradesem = view.findViewById(R.id.tv_gradesem);
        tv_level = view.findViewById(R.id.tv_level);


        ed_phy651 =  view.findViewById(R.id.ed_phy651);
        // The first course field takes focus on creation, so typing can start at once.
        ed_phy651.requestFocus();
        ed_phy651.setCursorVisible(true);
        // Installs the RangeClass filter with bounds "0" and "4". All six fields use the same
        // pair, and their text is later read with Float.parseFloat.
        ed_phy651.setFilters(new InputFilter[]{new RangeClass("0", "4")});
        ed_phy651.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text is parsed and graded on each change. Clearing the field
                // clears its letter.
                if (!ed_phy651.getText().toString().equals("")  && ed_phy651.getText().toString().length() > 0){
                    tv_phy651.setText(setGPA(Float.parseFloat(ed_phy651.getText().toString())));

                }
                else{
                    tv_phy651.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_phy661 = view.findViewById(R.id.ed_phy661);
        ed_phy661.setFilters(new InputFilter[]{new RangeClass("0", "4")});
        ed_phy661.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ed_phy661.getText().toString().equals("")  && ed_phy661.getText().toString().length() > 0){
                    tv_phy661.setText(setGPA(Float.parseFloat(ed_phy661.getText().toString())));

                }
                else{
                    tv_phy661.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_phy662 =  view.findViewById(R.id.ed_phy662);
        ed_phy662.setFilters(new InputFilter[]{new RangeClass("0", "4")});
        ed_phy662.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ed_phy662.getText().toString().equals("")  && ed_phy662.getText().toString().length() > 0){
                    tv_phy662.setText(setGPA(Float.parseFloat(ed_phy662.getText().toString())));

                }
                else{
                    tv_phy662.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_phy663 = view.findViewById(R.id.ed_phy663);
        ed_phy663.setFilters(new InputFilter[]{new RangeClass("0", "4")});
        ed_phy663.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ed_phy663.getText().toString().equals("")  && ed_phy663.getText().toString().length() > 0){
                    tv_phy663.setText(setGPA(Float.parseFloat(ed_phy663.getText().toString())));

                }
                else{
                    tv_phy663.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_phy664 =  view.findViewById(R.id.ed_phy664);
        ed_phy664.setFilters(new InputFilter[]{new RangeClass("0", "4")});
        ed_phy664.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ed_phy664.getText().toString().equals("")  && ed_phy664.getText().toString().length() > 0){
                    tv_phy664.setText(setGPA(Float.parseFloat(ed_phy664.getText().toString())));

                }
                else{
                    tv_phy664.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_phy665 = view.findViewById(R.id.ed_phy665);
        ed_phy665.setFilters(new InputFilter[]{new RangeClass("0", "4")});
        ed_phy665.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ed_phy665.getText().toString().equals("")  && ed_phy665.getText().toString().length() > 0){
                    tv_phy665.setText(setGPA(Float.parseFloat(ed_phy665.getText().toString())));

                }
                else{
                    tv_phy665.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_reset = view.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the result, remark, chart and submit sections and empties every input.
                // Clearing each EditText also fires its watcher, which clears the matching letter
                // again. The sums need no reset here because the success path already zeroed them.
                lin_submit.setVisibility(View.GONE);
                tv_phy651.setText("");
                tv_phy661.setText("");
                tv_phy662.setText("");
                tv_phy663.setText("");
                tv_phy664.setText("");
                tv_phy665.setText("");
                lin_result.setVisibility(View.GONE);
                ed_phy651.setText("");
                ed_phy661.setText("");
                ed_phy662.setText("");
                ed_phy663.setText("");
                ed_phy664.setText("");
                ed_phy665.setText("");
                tv_sgpa.setText("");
                tv_grade.setText("");
                tv_remark.setText("");
                lin_remark.setVisibility(View.GONE);
                chart.setVisibility(View.GONE);
                pieChart.setVisibility(View.GONE);
            }
        });

//          ============================== Calculating SGPA ==========================================


        btn_result = view.findViewById(R.id.btn_result);
        btn_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideKeyboard(view);

                // Rebuilds editTextValues and credit_score and sets filled_count. Both sums below
                // depend on this running first.
                getValue();

                // Each course adds its grade times its credits. A course whose credit getValue set
                // to 0 adds nothing.
                for (int i = 0; i  < editTextValues.size(); i++) {
                    grade_point += editTextValues.get(i) * credit_score.get(i);
                }

                for(int i=0;i<credit_score.size();i++){
                    credit_sum+=credit_score.get(i);
                }
                // Worked example: grades 4 and 3 in the first two 3-credit courses, rest empty:
                // grade_point = 4*3 + 3*3 = 21, credit_sum = 6, SGPA = 3.5, shown as "3.50", "B+",
                // "First Divison". With no field filled, or only zeros, credit_sum is 0 and the
                // SGPA is 0 rather than 0 / 0.
                fl_sgpa = credit_sum == 0 ? 0 : grade_point / credit_sum;

                if (filled_count < 1) {
                    Toast.makeText(getActivity(), "Fields cannot be empty", Toast.LENGTH_LONG).show();
                }
                else {

                    // Must come after both sums, because BuildBar removes zero entries from
                    // editTextValues.
                    BuildBar();
                    tv_remark.setText(getRemark(fl_sgpa));
                    lin_remark.setVisibility(View.VISIBLE);


                    lin_chart.setVisibility(View.VISIBLE);
                    chart.setVisibility(View.VISIBLE);
                    pieChart.setVisibility(View.VISIBLE);

                    // getGPA and setGPA keep separate cutoff tables, so a change to the grading
                    // scale has to be made in both.
                    tv_grade.setText(getGPA(fl_sgpa));

                    lin_result.setVisibility(View.VISIBLE);
                    // %.2f rounds to two decimals using the default locale, so 3.5 shows as 3.50.
                    tv_sgpa.setText(String.format("%.2f", fl_sgpa));

                    // getValue allocates new lists on every click, so these clears only empty the
                    // current ones.
                    editTextValues.clear();
                    credit_score.clear();

                    // Zeroing here lets the next click's += loops start from nothing.
                    fl_sgpa=0;
                    grade_point=0;
                    credit_sum=0;
                }

            }
        });



        btn_download = view.findViewById(R.id.btn_download);

        btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Askusername only shows the dialog and returns at once, so the next line makes
                // lin_submit visible before the name button can be pressed. The dialog checks that
                // visibility before calling createPdf.
                Askusername();
                lin_submit.setVisibility(View.VISIBLE);

            }
        });

    }


    /**
     * Maps the overall SGPA to a letter. Branches are tested in order, so a value on a shared
     * boundary such as 3.3 takes the earlier label. Any value no branch covers returns null.
     */
    private String getGPA(Float gpa){
        if(gpa >= 0.0 && gpa < 2.7 )
        {
            return "F";
        }
        else if(gpa >= 2.7 && gpa < 3.0 )
        {
            return "B-";
        }
        else if(gpa >= 3.0 && gpa <= 3.3 )
        {
            return "B";
        }
        else if(gpa >= 3.3 && gpa <= 3.7 )
        {
            return "B+";
        }
        else if(gpa >= 3.7 && gpa < 4.0 )
        {
            return "A-";
        }
        else if(gpa == 4.0 )
        {
            return "A";
        }
        else{
            return null;
        }
    }

    /**
     * Remark for the overall SGPA. Branches are tested in order, and Fail covers up to and
     * including 2.7, while getGPA's F stops below 2.7. Values below 0 or above 4 return null.
     */
    private String getRemark(Float gpa){
        if(gpa >= 0.0 && gpa <= 2.7 )
        {
            return "Fail";
        }
        else if(gpa >= 2.7 && gpa < 3.0 )
        {
            return "Pass";
        }
        else if(gpa >= 3.0 && gpa < 3.3 )
        {
            return "Second Divison";
        }
        else if(gpa >= 3.3 && gpa < 3.7 )
        {
            return "First Divison";
        }
        else if(gpa >= 3.7 && gpa < 4.0 )
        {
            return "Very Good";
        }
        else if(gpa == 4.0 )
        {
            return "Distinction";

        }
        else{
            return null;
        }
    }



    /**
     * Letter for one course's grade point, called from each field watcher on every change.
     * Branches run in order: F includes 2.7, later ranges exclude their upper end, and A is only
     * 4.0. For example, a typed 3.5 fails the first three tests and returns B+. Anything below 0
     * or above 4 gives null.
     */
    private String setGPA(Float gpa){

        if(gpa >= 0.0 && gpa <= 2.7 )
        {
            return "F";
        }
        else if(gpa >= 2.7 && gpa < 3.0 )
        {
            return "B-";
        }
        else if(gpa >= 3.0 && gpa < 3.3 )
        {
            return "B";
        }
        else if(gpa >= 3.3 && gpa < 3.7 )
        {
            return "B+";
        }
        else if(gpa >= 3.7 && gpa < 4.0 )
        {
            return "A-";
        }
        else if(gpa == 4.0 )
        {
            return "A";

        }
        else{
            return null;
        }
    };

    /**
     * Reads the six fields into the fl_ floats, counts the non-blank ones, and rebuilds
     * editTextValues and credit_score in course order. A blank field reads as 0. The credits are
     * 3, 3, 3, 3, 2 and 2, 16 in all, so if all six hold 4 the result click gets 64 / 16 = 4.0,
     * giving A and Distinction.
     */
    public void getValue(){

        // count only the fields filled in for this calculation
        filled_count = 0;

        //================================= PHY 651 ===========================================

        if (ed_phy651.getText().toString().trim().length () > 0){
            // Any non-blank text counts as filled, whatever its value.
            fl_phy651 = Float.parseFloat(ed_phy651.getText().toString());
            filled_count++;
        }
        else {
            fl_phy651 = 0;
        }


        //================================= PHY 661 ===========================================

        if (ed_phy661.getText().toString().trim().length () > 0){
            fl_phy661 = Float.parseFloat(ed_phy661.getText().toString());
            filled_count++;
        }
        else {
            fl_phy661 = 0;
        }


//================================= PHY 662 ===========================================

        if (ed_phy662.getText().toString().trim().length () > 0){
            fl_phy662 = Float.parseFloat(ed_phy662.getText().toString());
            filled_count++;
        }
        else {
            fl_phy662 = 0;
        }

//        ================================= PHY 663 ===========================================

        if (ed_phy663.getText().toString().trim().length () > 0){
            fl_phy663 = Float.parseFloat(ed_phy663.getText().toString());
            filled_count++;
        }
        else {
            fl_phy663 = 0;

        }

//        ================================= PHY 664 ===========================================

        if (ed_phy664.getText().toString().trim().length () > 0){
            fl_phy664 = Float.parseFloat(ed_phy664.getText().toString());
            filled_count++;
        }
        else {
            fl_phy664 = 0;
        }

//        ================================= PHY 665 ===========================================

        if (ed_phy665.getText().toString().trim().length () > 0){
            fl_phy665 = Float.parseFloat(ed_phy665.getText().toString());
            filled_count++;
        }
        else {
            fl_phy665 = 0;
        }

        editTextValues = new ArrayList<>();
        editTextValues.add(fl_phy651);
        editTextValues.add(fl_phy661);
        editTextValues.add(fl_phy662);
        editTextValues.add(fl_phy663);
        editTextValues.add(fl_phy664);
        editTextValues.add(fl_phy665);


        // Credit weights by course index. They are rebuilt on every call because the loop below
        // overwrites entries with 0.
        credit_score = new ArrayList<>();
        credit_score.add(3);
        credit_score.add(3);
        credit_score.add(3);
        credit_score.add(3);
        credit_score.add(2);
        credit_score.add(2);

        // A grade of exactly 0, whether left empty or typed as 0, gets 0 credits, so that course
        // drops out of both grade_point and credit_sum. A typed 0 still counts toward filled_count.
        for(int i=0;i< editTextValues.size();i++){
            if(editTextValues.get(i)==0){
                credit_score.set(i, 0);
            }
        }




    }

    /**
     * Feeds the non-zero course grades into both charts. Zero-valued courses are dropped from the
     * labels and the values together, so each remaining bar keeps its own label. For grades 4, 0,
     * 3, 0, 0, 2 the charts get labels QMII, SSPI, EE with values 4, 3, 2 at x positions 0, 1, 2.
     */
    public void BuildBar() {

        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        ArrayList<String> Xlabel = new ArrayList<String>();

        Xlabel.add("QMII");
        Xlabel.add("StMech");
        Xlabel.add("SSPI");
        Xlabel.add("EldyI");
        Xlabel.add("GE");
        Xlabel.add("EE");

        // Replaces each zero course's label with the string "0.0", which is what
        // String.valueOf(0.00) yields, so that one removeAll below can drop them all. No real
        // label equals that string.
        for(int i=0;i< editTextValues.size();i++){
            if(editTextValues.get(i)==0){
                Xlabel.set(i, String.valueOf(0.00));
            }
        }

        Xlabel.removeAll(Collections.singleton(String.valueOf(0.00)));
        // Removes every 0.0F from the shared list itself, leaving it shorter than credit_score.
        editTextValues.removeAll(Collections.singleton(0.0F));

        for (int i = 0; i < editTextValues.size(); i++) {
            // The second argument is the entry's x index, which matches its position in Xlabel
            // after the removals.
            entries.add(new BarEntry(editTextValues.get(i), i));
        }

        BarDataSet bardataset = new BarDataSet(entries, "Course");
        chart.animateY(2500);
        // Pairs the filtered label list with the data set, so the labels line up with the entries
        // by index.
        BarData data = new BarData(Xlabel, bardataset);
        bardataset.setColors(ColorTemplate.COLORFUL_COLORS);

        XAxis xl = chart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.setMaxVisibleValueCount(10);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);

        chart.getLegend().setEnabled(false);
        Legend legend = chart.getLegend();
        legend.setWordWrapEnabled(true);
        legend.setTextSize(14f);
        legend.setForm(Legend.LegendForm.CIRCLE);

        xl.setDrawGridLines(false);
        xl.setLabelRotationAngle(-45);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.setTypeface(Typeface.DEFAULT);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setDrawGridLines(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        chart.invalidate();

        chart.setData(data);


        // The pie reuses the same entries and labels, so its slices are the same non-zero courses
        // as the bars.
        PieDataSet dataSet = new PieDataSet(entries, "Course");
        PieData piedata = new PieData(Xlabel, dataSet);
        pieChart.setData(piedata);
        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        pieChart.animateXY(2500, 5000);

    }

    /**
     * Renders my_gradesheet as currently laid out into a bitmap, writes it as a single PDF page of
     * the same size, then opens it or shows a toast. The view must have a non-zero width and
     * height, because Bitmap.createBitmap throws otherwise.
     */
    private void createPdf(){

            // Fixed file name at the external storage root. Any earlier export is deleted first,
            // so each export replaces the last.
            file_save = new File(Environment.getExternalStorageDirectory()+ File.separator+"sec_sem_msc.pdf");
            if (file_save.exists()) {
                file_save.delete();
            }

        width = my_gradesheet.getWidth();
        height = my_gradesheet.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // draw paints the view tree as it is now, so the sections visible at this moment appear in
        // the PDF. openGeneratedPDF hides lin_chart and lin_submit only afterwards.
        my_gradesheet.draw(canvas);
        PdfDocument document = new PdfDocument();
        // The page size equals the view's pixel size, and the page number is 1.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas1 = page.getCanvas();
        Paint paint = new Paint();
        canvas1.drawBitmap(bitmap, 0, 0, paint);
        document.finishPage(page);
        boolean saved = false;
        // try-with-resources closes the stream on every path. saved becomes true only after
        // writeTo returns.
        try (FileOutputStream out = new FileOutputStream(file_save)) {
            //save the pdf file in SD Card
            document.writeTo(out);
            saved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The document is closed whether or not the write succeeded.
        document.close();
        // A failed write opens nothing and tells the user.
        if (saved) {
            openGeneratedPDF();
        } else {
            Toast.makeText(getActivity(), "Could not save the PDF", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Hides lin_chart and lin_submit, shows a wait dialog, and hands file_save to a PDF viewer
     * through a content URI.
     */
    private void openGeneratedPDF() {

        lin_chart.setVisibility(View.GONE);
        lin_submit.setVisibility(View.GONE);
        progress = new ProgressDialog(getActivity());
        progress.setMessage("please wait.");
        progress.show();

            if (file_save.exists()) {

                // The authority, package name plus ".provider", must match a FileProvider declared
                // for the app, and that provider must expose the file's directory, or
                // getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(getActivity(),
                        getActivity().getPackageName() + ".provider", file_save);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/pdf");
                // setFlags replaces any earlier flags. The read grant lets the viewer open the
                // content URI, and NO_HISTORY keeps the viewer out of the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                // The wait dialog is dismissed both when a viewer starts and when none is found.
                try {
                    startActivity(intent);
                    progress.dismiss();
                } catch (ActivityNotFoundException e) {
                    progress.dismiss();
                    Toast.makeText(getActivity(), "No Application available to view PDF", Toast.LENGTH_SHORT).show();
                }
            }

        }




    /**
     * Shows a non-cancelable dialog from R.layout.name_std that closes only after a non-empty name
     * is entered. With a name, it fills the sheet's name, semester and level lines, exports the
     * PDF if lin_submit is visible, and then dismisses.
     */
    private void Askusername(){

        LayoutInflater factory = LayoutInflater.from(getActivity());
        final View deleteDialogView = factory.inflate(R.layout.name_std, null);
        alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(deleteDialogView);
        alertDialogBuilder.setCancelable(false);

        final AlertDialog alertD = alertDialogBuilder.create();
        final EditText tv_getname = (EditText)  deleteDialogView.findViewById(R.id.tv_getname);
        Button btn_getname = (Button)  deleteDialogView.findViewById(R.id.btn_getname);


        btn_getname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                str_stdname  = tv_getname.getText().toString();

                // Empty text keeps the dialog open and shows a toast.
                if (str_stdname.equals("")  || str_stdname == null){
                    Toast.makeText(getActivity(), "Please enter student name", Toast.LENGTH_LONG).show();
                }

                else {
                    String stdname = "<b>Name:</b> " + str_stdname;
                    tv_stdname.setText(android.text.Html.fromHtml(stdname));
                    tv_stdname.setText(str_stdname);

                    // Html.fromHtml turns the <b> tag into a bold label. str_semester comes from
                    // the constructor.
                    String semester = "<b>Semester:</b> " + str_semester;
                    tv_gradesem.setText(android.text.Html.fromHtml(semester));

                    tv_level.setText(android.text.Html.fromHtml("<b>Level:</b>  Master of Science in Physics"));

                    // Exports only when the submit section is showing, which the download click
                    // sets just after opening this dialog.
                    if (lin_submit.getVisibility() == View.VISIBLE) {
                        createPdf();

                    }

                    // Dismissing comes after createPdf, so the dialog stays up while the PDF is
                    // written.
                    alertD.dismiss();
                }

            }
        });

        alertD.show();

    }

    /**
     * Hides the soft keyboard for the window that holds the given view. It is called with the
     * clicked result button.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =(InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
