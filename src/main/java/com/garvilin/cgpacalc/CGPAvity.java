/*
 * Screen that takes four course grade points and shows a letter beside each field as it is typed.
 * On request it averages them into a result with a letter grade, a remark, and bar and pie charts.
 * The result button reads the fields through getValue, which fills the shared editTextValues list.
 * BuildBar then drops blank courses from that list and from its labels before charting. The
 * download button first asks for a name in a dialog, and confirming it makes createPdf render the
 * gradesheet view into a PDF, which openGeneratedPDF hands to a viewer app.
 */
package com.garvilin.cgpacalc;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class CGPAvity extends AppCompatActivity {

    Toolbar toolbar;
    TextView tv_sgpa, tv_grade, tv_remark, tv_stdname;
    Button btn_result, btn_reset, btn_download;
    LinearLayout my_gradesheet, lin_chart, lin_remark;
    TableRow lin_result;
    BarChart chart;
    PieChart pieChart;
    LinearLayout lin_submit;
    /**
     * Grade points of the four fields, in field order. Each getValue call rebuilds the list,
     * BuildBar removes its zero entries, and the result handler clears it after a successful
     * calculation.
     */
    ArrayList<Float> editTextValues;
    ArrayList<Integer> credit_score;
    EditText ed_phy651, ed_phy661,ed_phy662,ed_phy663;
    TextView tv_phy651,tv_phy661, tv_phy662, tv_phy663;

    ProgressDialog progress;
    /**
     * Count of non-empty grade fields, set by getValue(), so getValue() must run before the
     * result handler's check.
     */
    int filled_count;

    /**
     * grade_point and fl_cgpa are fields, not locals, so the result handler resets them to 0 after
     * each successful calculation; without that, the next tap would add onto the previous sum.
     */
    float fl_phy651, fl_phy661,fl_phy662,fl_phy663, grade_point = 0, credit_sum = 0, fl_cgpa = 0;
    AlertDialog.Builder alertDialogBuilder;


    String str_stdname;

    /**
     * Set by createPdf and read by openGeneratedPDF, so the viewer is pointed at the file that was
     * just written.
     */
    File file_save;
    /**
     * Size of my_gradesheet at the moment of export. The same size is used for the bitmap and for
     * the PDF page, so one page holds the whole captured sheet.
     */
    private int width, height;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cgpa);

        // Asks for external-storage write permission up front, because createPdf writes to the
        // storage root.
        isStoragePermissionGranted();


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        // finish() runs before the slide animation is applied, so the transition animates this
        // screen closing.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Animatoo.animateSlideLeft(CGPAvity.this);
            }
        });

        getSupportActionBar().setTitle("CGPA Calculator");


        my_gradesheet =  findViewById(R.id.my_gradesheet);

        chart = findViewById(R.id.barchart);
        pieChart = findViewById(R.id.piechart);

        tv_sgpa = findViewById(R.id.tv_sgpa);
        tv_grade = findViewById(R.id.tv_grade);
        lin_result = findViewById(R.id.lin_result);
        tv_stdname = findViewById(R.id.tv_stdname);

        lin_chart =  findViewById(R.id.lin_chart);
        lin_submit = findViewById(R.id.lin_submit);
        lin_remark = findViewById(R.id.lin_remark);
        tv_remark = findViewById(R.id.tv_remark);

        tv_phy651 = findViewById(R.id.tv_phy651);
        tv_phy661 = findViewById(R.id.tv_phy661);
        tv_phy662 = findViewById(R.id.tv_phy662);
        tv_phy663 = findViewById(R.id.tv_phy663);



        ed_phy651 = findViewById(R.id.ed_phy651);
        ed_phy651.requestFocus();
        ed_phy651.setCursorVisible(true);
        // RangeClass is given the bounds "0" and "4" as strings, and the same filter is set on all
        // four fields.
        ed_phy651.setFilters(new InputFilter[]{ new RangeClass("0", "4")});

        ed_phy651.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each edit maps the field's whole text to a letter through setGPA and shows it in the
            // matching label; an emptied field blanks the label.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!ed_phy651.getText().toString().equals("") && ed_phy651.getText().toString().length()>0){
                    tv_phy651.setText(setGPA(Float.parseFloat(ed_phy651.getText().toString())));
                }else{
                    tv_phy651.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        ed_phy661 = findViewById(R.id.ed_phy661);

        ed_phy661.setFilters(new InputFilter[]{ new RangeClass("0", "4")});

        ed_phy661.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Same per-field letter mapping as the first field, written into tv_phy661.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!ed_phy661.getText().toString().equals("") && ed_phy661.getText().toString().length()>0){
                    tv_phy661.setText(setGPA(Float.parseFloat(ed_phy661.getText().toString())));
                }else{
                    tv_phy661.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        ed_phy662 = findViewById(R.id.ed_phy662);

        ed_phy662.setFilters(new InputFilter[]{ new RangeClass("0", "4")});

        ed_phy662.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Same per-field letter mapping, written into tv_phy662.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!ed_phy662.getText().toString().equals("") && ed_phy662.getText().toString().length()>0){
                    tv_phy662.setText(setGPA(Float.parseFloat(ed_phy662.getText().toString())));
                }else{
                    tv_phy662.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        ed_phy663 = findViewById(R.id.ed_phy663);

        ed_phy663.setFilters(new InputFilter[]{ new RangeClass("0", "4")});

        ed_phy663.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Same per-field letter mapping, written into tv_phy663.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!ed_phy663.getText().toString().equals("") && ed_phy663.getText().toString().length()>0){
                    tv_phy663.setText(setGPA(Float.parseFloat(ed_phy663.getText().toString())));
                }else{
                    tv_phy663.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        btn_reset = findViewById(R.id.btn_reset);
        // Clearing each EditText also fires its watcher, which blanks the matching letter label
        // again. The result row, charts, remark and submit area are hidden so the next entry
        // starts from an empty screen.
        btn_reset.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                tv_phy651.setText("");
                tv_phy661.setText("");
                tv_phy662.setText("");
                tv_phy663.setText("");


                lin_result.setVisibility(View.GONE);

                ed_phy651.setText("");
                ed_phy661.setText("");
                ed_phy662.setText("");
                ed_phy663.setText("");

                tv_sgpa.setText("");
                tv_grade.setText("");
                chart.setVisibility(View.GONE);
                pieChart.setVisibility(View.GONE);

                tv_remark.setText("");
                lin_remark.setVisibility(View.GONE);
                lin_submit.setVisibility(View.GONE);
            }
        });

        btn_result = findViewById(R.id.btn_result);

        btn_result.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                hideKeyboard(v);

                // Rebuilds editTextValues and recounts filled_count before the sum below.
                getValue();
                // Sums all four values, with blank fields counted as 0 by getValue.
                for (int i = 0; i < editTextValues.size(); i++) {
                    grade_point += editTextValues.get(i);

                }

                // Divides by the fixed count of four fields, not by filled_count. Example: 4, 3,
                // blank, blank gives 7 / 4 = 1.75.
                fl_cgpa = grade_point / 4;


                // When no field is filled every value is 0, so grade_point is still 0 and needs no
                // reset on this path.
                if (filled_count < 1) {
                    Toast.makeText(CGPAvity.this, "Fields cannot be empty", Toast.LENGTH_LONG).show();
                } else {

                    // BuildBar must run while editTextValues still holds this tap's values,
                    // because the list is cleared a few steps later.
                    BuildBar();

                    tv_remark.setText(getRemark(fl_cgpa));
                    lin_remark.setVisibility(View.VISIBLE);

                    tv_grade.setText(getGPA(fl_cgpa));

                    lin_chart.setVisibility(View.VISIBLE);
                    chart.setVisibility(View.VISIBLE);

                    pieChart.setVisibility(View.VISIBLE);

                    tv_grade.setText(getGPA(fl_cgpa));
                    lin_result.setVisibility(View.VISIBLE);
                    // Shown with two decimals in the default locale's format; for example 3.125 is
                    // shown as 3.13.
                    tv_sgpa.setText(String.format("%.2f", fl_cgpa));

                    // Resets the list and the accumulators so the next calculation starts from
                    // zero.
                    editTextValues.clear();
                    fl_cgpa = 0;
                    grade_point = 0;
                    credit_sum = 0;

                }
            }
        });

        btn_download = findViewById(R.id.btn_download);
        btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog does not block, so lin_submit is already visible when the user
                // confirms. The confirm handler checks that visibility before creating the PDF.
                Askusername();

                lin_submit.setVisibility(View.VISIBLE);
            }
        });
    }



    /**
     * Letter for the mean. A boundary shared by two ranges goes to the earlier branch: 3.3 gives
     * B, 3.7 gives B+. 3.0 gives B, and values below 2.7 give F.
     */
    private String getGPA(Float fl_cgpa) {

        if (fl_cgpa >= 0 && fl_cgpa < 2.7) {
            return "F";
        } else if (fl_cgpa >= 2.7 && fl_cgpa < 3.0) {
            return "B-";
        } else if (fl_cgpa >= 3.0 && fl_cgpa <= 3.3) {
            return "B";
        } else if (fl_cgpa >= 3.3 && fl_cgpa <= 3.7) {
            return "B+";
        }
        else if (fl_cgpa >= 3.7 && fl_cgpa < 4.0) {
            return "A-";
        } else if (fl_cgpa == 4) {
            return "A";
        }
        // Reached only when the mean is below 0 or above 4.
        return null;
    }

    /**
     * Remark for the mean. Its 3.0–3.3 and 3.3–3.7 ranges are half-open, unlike in getGPA. A mean
     * of exactly 3.0 gives "Second Divison", exactly 4 gives "Distinction", and anything outside
     * 0..4 gives null.
     */
    private String getRemark(Float fl_cgpa) {

        if (fl_cgpa >= 0 && fl_cgpa <= 2.7) {
            return "Fail";
        } else if (fl_cgpa >= 2.7 && fl_cgpa < 3.0) {
            return "Pass";
        } else if (fl_cgpa >= 3.0 && fl_cgpa < 3.3) {
            return "Second Divison";
        } else if (fl_cgpa >= 3.3 && fl_cgpa < 3.7) {
            return "First Divison";
        } else if (fl_cgpa >= 3.7 && fl_cgpa < 4.0) {
            return "Very Good";
        } else if (fl_cgpa == 4) {
            return "Distinction";
        }
        return null;
    }


    /**
     * Letter for a single field's value, used by the four text watchers. Its ranges are half-open
     * at 3.3 and 3.7 like getRemark's, and it returns null outside 0..4.
     */
    private String setGPA(Float fl_gpa) {
        if ((fl_gpa >= 0) && (fl_gpa <= 2.7)) {
            return "F";
        } else if ((fl_gpa >= 2.7) && (fl_gpa < 3.0)) {
            return "B-";
        } else if ((fl_gpa >= 3) && (fl_gpa < 3.3)) {
            return "B";
        } else if ((fl_gpa >= 3.3) && (fl_gpa < 3.7)) {
            return "B+";
        } else if ((fl_gpa >= 3.7) && (fl_gpa < 4)) {
            return "A-";
        } else if (fl_gpa==4) {
            return "A";
        }
        return null;
    }


    /**
     * A blank field becomes 0 and is not counted in filled_count. A typed "0" is counted, but
     * BuildBar later drops it from the charts.
     */
    public void getValue(){
        // count only the fields filled in for this calculation
        filled_count = 0;

        // Text that is blank or only whitespace counts as empty and is stored as 0.
        if (ed_phy651.getText().toString().trim().length() > 0) {
            fl_phy651 = Float.parseFloat(ed_phy651.getText().toString());
            filled_count++;
        } else {
            fl_phy651 = 0;
        }

        if (ed_phy661.getText().toString().trim().length() > 0) {
            fl_phy661 = Float.parseFloat(ed_phy661.getText().toString());
            filled_count++;
        } else {
            fl_phy661 = 0;

        }

        if (ed_phy662.getText().toString().trim().length() > 0) {
            fl_phy662 = Float.parseFloat(ed_phy662.getText().toString());
            filled_count++;

        } else {
            fl_phy662 = 0;

        }

        if (ed_phy663.getText().toString().trim().length() > 0) {
            fl_phy663 = Float.parseFloat(ed_phy663.getText().toString());
            filled_count++;

        } else {
            fl_phy663 = 0;


        }

        editTextValues = new ArrayList<Float>();
        editTextValues.add(fl_phy651);
        editTextValues.add(fl_phy661);
        editTextValues.add(fl_phy662);
        editTextValues.add(fl_phy663);

    }


    /**
     * Builds one set of entries from the non-zero values and feeds it to both the bar chart and
     * the pie chart.
     */
    public void BuildBar() {

        ArrayList entries = new ArrayList();

        // raw list: labels of empty courses are replaced by 0.0f and then removed
        ArrayList labels = new ArrayList();

        labels.add("I");
        labels.add("II");
        labels.add("III");
        labels.add("IV");

        // Marking each zero course's label with the Float 0.0f lets the two removeAll calls drop
        // the label and the value together, keeping the remaining pairs aligned. Example: values
        // [3.5, 0, 2.0, 0] leave labels [I, III] and values [3.5, 2.0].
        for (int i = 0; i < editTextValues.size(); i++) {
            if(editTextValues.get(i) == 0){
                labels.set(i,0.0f);
            }
        }

        labels.removeAll(Collections.singleton(0.0f));
        editTextValues.removeAll(Collections.singleton(0.0f));


        // Entry indexes are the positions after removal, matching each label's position. With the
        // example above the entries are (3.5, 0) and (2.0, 1).
        for (int i = 0; i < editTextValues.size(); i++) {
            entries.add(new BarEntry(editTextValues.get(i), i));

        }


        BarDataSet bardataset = new BarDataSet(entries, "Course");
        chart.animateY(2500);
        BarData data = new BarData(labels, bardataset);
        bardataset.setColors(ColorTemplate.COLORFUL_COLORS);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);

        chart.setMaxVisibleValueCount(10);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);

        Legend l = chart.getLegend();
        l.setWordWrapEnabled(true);
        l.setTextSize(14f);
        l.setForm(Legend.LegendForm.CIRCLE);

        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-45);


        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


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

        // The pie chart reuses the same entries and labels, so each slice matches a bar and its
        // size is that course's grade point.
        PieDataSet pieDataSet = new PieDataSet(entries, "Course");
        PieData pieData = new PieData(labels, pieDataSet);
        pieChart.setData(pieData);
        pieDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        pieChart.animateXY(2500, 5000);

    }


    private void createPdf() {
        // Fixed file name at the external storage root. An earlier export is deleted first, so
        // each export replaces the last one.
        file_save = new File(Environment.getExternalStorageDirectory()+ File.separator+"cgpa_sem_msc.pdf");
        if(file_save.exists()){
            file_save.delete();
        }


        // The gradesheet is captured at its current on-screen size, so it must already be laid out
        // when the export runs.
        width=my_gradesheet.getWidth();
        height=my_gradesheet.getHeight();

        Bitmap bitmap=Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bitmap);
        my_gradesheet.draw(canvas);
        PdfDocument document=new PdfDocument();
        PdfDocument.PageInfo pageInfo=new PdfDocument.PageInfo.Builder(width,height,1).create();
        PdfDocument.Page page=document.startPage(pageInfo);
        Canvas canvas1=page.getCanvas();

        Paint paint=new Paint();
        canvas1.drawBitmap(bitmap,0,0,paint);
        document.finishPage(page);

        // Records whether the write finished, so the viewer is launched only for a complete file.
        boolean saved = false;
        try (FileOutputStream out = new FileOutputStream(file_save)) {
            // On a write error the viewer is not opened and the user is told.
            document.writeTo(out);
            saved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Closed on both paths so the document's resources are released before the viewer launches
        // or the toast appears.
        document.close();

        if (saved) {
            openGeneratedPDF();
        } else {
            Toast.makeText(CGPAvity.this, "Could not save the PDF", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides the chart and submit areas after export. The progress dialog is dismissed whether or
     * not a PDF viewer is found.
     */
    private void openGeneratedPDF() {
        lin_chart.setVisibility(View.GONE);
        lin_submit.setVisibility(View.GONE);
        progress = new ProgressDialog(CGPAvity.this);
        progress.setMessage("please wait.");
        progress.show();

        if(file_save.exists()){


            // The authority is the package name plus ".provider". It has to match a FileProvider
            // declared with that authority, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(CGPAvity.this, getPackageName()+".provider", file_save);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri,"application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The read grant lets the viewer app open the content URI without holding storage
            // permission itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            try{
                startActivity(intent);
                progress.dismiss();
            }catch (ActivityNotFoundException e){
                progress.dismiss();
                Toast.makeText(CGPAvity.this,"No Application available to view PDF",Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Uses the window token of the tapped button, which shares its window with the fields, so the
     * keyboard closes whichever field opened it.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns true when write permission is already held or the platform is below API 23.
     * Otherwise it starts a request with code 1 and returns false before the user answers.
     */
    public  boolean isStoragePermissionGranted() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Storage Permission","Permission is granted");
                return true;
            } else {
                Log.v("Storage Permission","Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v("Storage Permission","Permission is granted");
            return true;
        }
    }


    /**
     * Shows a name dialog that cannot be cancelled. It closes only after a non-empty name is
     * confirmed, and that confirmation triggers the PDF export.
     */
    private void Askusername() {
        LayoutInflater li = LayoutInflater.from(CGPAvity.this);
        final View promptView = li.inflate(R.layout.name_std, null);

        alertDialogBuilder = new AlertDialog.Builder(CGPAvity.this);
        alertDialogBuilder.setView(promptView);
        alertDialogBuilder.setCancelable(false);
        final AlertDialog alertD = alertDialogBuilder.create();

        final EditText tv_getname = promptView.findViewById(R.id.tv_getname);

        Button btn_getname = promptView.findViewById(R.id.btn_getname);
        btn_getname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                str_stdname = tv_getname.getText().toString();
                // An empty name keeps the dialog open with a toast, since the dialog offers no
                // other way out.
                if(str_stdname !=null && !str_stdname.equals("")){
                    String strname = "<b>Name:</b> "+str_stdname;
                    tv_stdname.setText(Html.fromHtml(strname));
                    tv_stdname.setText(str_stdname);
                    // The download button sets lin_submit visible right after showing this dialog,
                    // so this branch runs on that path; the reset button hides it again.
                    if(lin_submit.getVisibility() == View.VISIBLE)
                    createPdf();
                    alertD.dismiss();
                }else {
                    Toast.makeText(CGPAvity.this, "Please enter student name", Toast.LENGTH_LONG).show();
                }
            }
        });

        alertD.show();


    }
}
