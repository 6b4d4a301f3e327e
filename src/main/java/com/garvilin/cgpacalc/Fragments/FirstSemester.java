/*
 * Computes a credit-weighted grade point average for one semester from six course scores, and
 * shows it as a grade sheet with charts that can be exported as a PDF. Each score field shows its
 * own letter as it is typed. Pressing result runs getValue, which fills two parallel lists of
 * scores and credits; the handler sums them, and BuildBar charts the non-zero scores before the
 * lists and totals are reset. Pressing download asks for a student name and fills the header, then
 * createPdf snapshots my_gradesheet into a one-page PDF and openGeneratedPDF hands it to a viewer.
 * The result handler, getValue and BuildBar share the lists and totals as fields, so getValue must
 * run first and the sums must be taken before BuildBar shrinks the score list.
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
import android.text.Html;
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

public class FirstSemester extends Fragment {
    /**
     * Root of the printable grade sheet; createPdf draws it at its current on-screen size into the
     * PDF page.
     */
    LinearLayout my_gradesheet;
    /**
     * Scores of the six courses in field order, rebuilt by getValue. BuildBar later strips its
     * zero entries, so it lines up by index with credit_score only before that call.
     */
    ArrayList<Float> editTextValues;
    /**
     * Credits per course, with the same index as editTextValues: 3, 3, 3, 3, 2, 2, and 0 for any
     * course scored 0, which keeps that course out of both sums.
     */
    ArrayList<Integer> credit_score;
    Button btn_result, btn_reset, btn_download;
    EditText ed_phy651, ed_phy661, ed_phy662, ed_phy663,
            ed_phy664, ed_phy665;
    TextView tv_sgpa, tv_grade, tv_remark,
            tv_phy651, tv_phy661, tv_phy662,
            tv_phy663, tv_phy664, tv_phy665,
            tv_stdname, tv_gradesem, tv_level;

    BarChart chart;
    PieChart pieChart;

    TableRow lin_result;
    LinearLayout lin_chart, lin_submit, lin_remark;

    float fl_phy651, fl_phy661, fl_phy662, fl_phy663,
            fl_phy664, fl_phy665;

    /**
     * Running totals filled with += in the result handler. They must be zeroed after each
     * calculation, or the next press would add onto the previous totals.
     */
    float grade_point = 0, credit_sum = 0, fl_sgpa = 0;

    ProgressDialog progress;
    /**
     * Set by getValue; the result handler uses it to choose between showing results and the
     * empty-fields toast.
     */
    int filled_count;
    private int height, width;
    /**
     * Written by createPdf and read again by openGeneratedPDF to build the content URI.
     */
    File file_save;
    AlertDialog.Builder alertDialogBuilder;
    /**
     * str_semester feeds the Semester line of the header written in Askusername.
     */
    String str_stdname, str_semester = "First";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Clears any views the container already holds before this layout is inflated;
        // attachToRoot is false, so the fragment machinery adds the returned view itself.
        container.removeAllViews();
        View view = inflater.inflate(R.layout.layout_firstsemester, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        my_gradesheet = view.findViewById(R.id.my_gradesheet);
        chart = view.findViewById(R.id.barchart);
        pieChart = view.findViewById(R.id.piechart);
        tv_sgpa = view.findViewById(R.id.tv_sgpa);
        tv_grade = view.findViewById(R.id.tv_grade);

        lin_result = view.findViewById(R.id.lin_result);
        lin_chart = view.findViewById(R.id.lin_chart);
        lin_submit = view.findViewById(R.id.lin_submit);
        lin_remark = view.findViewById(R.id.lin_remark);

        tv_remark = view.findViewById(R.id.tv_remark);

        tv_phy651 = view.findViewById(R.id.tv_phy651);
        tv_phy661 = view.findViewById(R.id.tv_phy661);
        tv_phy662 = view.findViewById(R.id.tv_phy662);
        tv_phy663 = view.findViewById(R.id.tv_phy663);
        tv_phy664 = view.findViewById(R.id.tv_phy664);
        tv_phy665 = view.findViewById(R.id.tv_phy665);
        tv_stdname = view.findViewById(R.id.tv_stdname);
        tv_gradesem = view.findViewById(R.id.tv_gradesem);
        tv_level = view.findViewById(R.id.tv_level);

        ed_phy651 = view.findViewById(R.id.ed_phy651);
        // Only the first field gets initial focus and a visible cursor.
        ed_phy651.requestFocus();
        ed_phy651.setCursorVisible(true);
        // Each score field carries a RangeClass filter built with the bounds "0" and "4".
        ed_phy651.setFilters(new InputFilter[]{new RangeClass("0", "4")});
        ed_phy651.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-reads the field on each change and shows its letter from setGPA; emptying the
                // field blanks the letter.
                if (!ed_phy651.getText().toString().equals("") && ed_phy651.getText().toString().length() > 0) {
                    tv_phy651.setText(setGPA(Float.parseFloat(ed_phy651.getText().toString())));
                } else {
                    tv_phy651.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same wiring as the first field: a filter, then a watcher that mirrors the letter into
        // the matching text view. The remaining fields repeat it for their own views.
        ed_phy661 = view.findViewById(R.id.ed_phy661);
        ed_phy661.setFilters(new InputFilter[]{new RangeClass("0", "4")});
        ed_phy661.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ed_phy661.getText().toString().equals("") && ed_phy661.getText().toString().length() > 0) {
                    tv_phy661.setText(setGPA(Float.parseFloat(ed_phy661.getText().toString())));
                } else {
                    tv_phy661.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ed_phy662 = view.findViewById(R.id.ed_phy662);
        ed_phy662.setFilters(new InputFilter[]{new RangeClass("0", "4")});
        ed_phy662.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ed_phy662.getText().toString().equals("") && ed_phy662.getText().toString().length() > 0) {
                    tv_phy662.setText(setGPA(Float.parseFloat(ed_phy662.getText().toString())));
                } else {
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
                if (!ed_phy663.getText().toString().equals("") && ed_phy663.getText().toString().length() > 0) {
                    tv_phy663.setText(setGPA(Float.parseFloat(ed_phy663.getText().toString())));
                } else {
                    tv_phy663.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ed_phy664 = view.findViewById(R.id.ed_phy664);
        ed_phy664.setFilters(new InputFilter[]{new RangeClass("0", "4")});
        ed_phy664.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ed_phy664.getText().toString().equals("") && ed_phy664.getText().toString().length() > 0) {
                    tv_phy664.setText(setGPA(Float.parseFloat(ed_phy664.getText().toString())));
                } else {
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
                if (!ed_phy665.getText().toString().equals("") && ed_phy665.getText().toString().length() > 0) {
                    tv_phy665.setText(setGPA(Float.parseFloat(ed_phy665.getText().toString())));
                } else {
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
                // Returns the screen to its empty state: letters, inputs, result texts, charts and
                // remark are all cleared or hidden.
                lin_submit.setVisibility(View.GONE);

                tv_phy651.setText("");
                tv_phy661.setText("");
                tv_phy662.setText("");
                tv_phy663.setText("");
                tv_phy664.setText("");
                tv_phy665.setText("");

                // Clearing each input also fires its watcher, which blanks the matching letter
                // again.
                ed_phy651.setText("");
                ed_phy661.setText("");
                ed_phy662.setText("");
                ed_phy663.setText("");
                ed_phy664.setText("");
                ed_phy665.setText("");

                tv_sgpa.setText("");
                tv_grade.setText("");
                chart.setVisibility(View.GONE);
                pieChart.setVisibility(View.GONE);

                tv_remark.setText("");
                lin_remark.setVisibility(View.GONE);

                lin_result.setVisibility(View.GONE);
            }
        });

        btn_result = view.findViewById(R.id.btn_result);
        btn_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard using the button's window token before the results
                // appear.
                hideKeyboard(v);

                // getValue must run first, because it creates the two lists and sets filled_count,
                // which everything below reads.
                getValue();

                // Both lists have six entries at this point, so index i pairs a score with its
                // credit. A course scored 0 adds nothing, because its credit was set to 0.
                for (int i = 0; i < editTextValues.size(); i++) {
                    grade_point += (editTextValues.get(i) * credit_score.get(i));
                }

                // Example: 4 in the first field and 3 in the fifth give grade_point 4*3 + 3*2 = 18
                // and credit_sum 3 + 2 = 5, so the SGPA is 3.6.
                for (int i = 0; i < credit_score.size(); i++) {
                    credit_sum += credit_score.get(i);
                }

                // Credit-weighted mean over the courses kept by getValue. Example: 4 and 3 in the
                // first two fields, the rest empty: (4*3 + 3*3) / (3+3) = 21 / 6 = 3.5.
                // With only zeros entered every credit is 0, and the SGPA is 0 rather than 0 / 0.
                fl_sgpa = credit_sum == 0 ? 0 : grade_point / credit_sum;

                // filled_count, set by getValue, holds the number of non-blank fields. When it is 0
                // every credit is 0, so the sums are unchanged and only the toast appears.
                if (filled_count >= 1) {
                    // BuildBar removes zero scores from editTextValues, so it must come after the
                    // sums above, which rely on the full six-entry list.
                    BuildBar();

                    tv_remark.setText(getRemark(fl_sgpa));
                    lin_remark.setVisibility(View.VISIBLE);
                    lin_chart.setVisibility(View.VISIBLE);
                    chart.setVisibility(View.VISIBLE);
                    pieChart.setVisibility(View.VISIBLE);

                    tv_grade.setText(getGPA(fl_sgpa));
                    lin_result.setVisibility(View.VISIBLE);
                    // The SGPA is shown with two decimals, while grade and remark use the
                    // unrounded value, so 3.6 shows as 3.60, B+ and First Divison. String.format
                    // uses the default locale, so the decimal separator follows the device.
                    tv_sgpa.setText(String.format("%.2f", fl_sgpa));

                    // Zeroing readies the next press. getValue builds new lists anyway, but
                    // grade_point and credit_sum would otherwise keep growing.
                    editTextValues.clear();
                    credit_score.clear();

                    fl_sgpa = 0;
                    grade_point = 0;
                    credit_sum = 0;
                } else {
                    Toast.makeText(getActivity(), "Fields cannot be empty", Toast.LENGTH_LONG).show();
                }
            }
        });

        btn_download = view.findViewById(R.id.btn_download);
        btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog does not block, so lin_submit is already visible when the user
                // confirms the name; the confirm handler checks that visibility before exporting.
                Askusername();
                lin_submit.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Maps the SGPA to a letter. Neighbouring ranges share their end points, so the first matching
     * branch wins: exactly 3.0 gives "B", as in setGPA. Below 2.7 gives "F", and any value no
     * branch covers returns null.
     */
    private String getGPA(Float fl_sgpa) {

        // The bounds are double literals, so the float argument is widened first. A float 2.7 is
        // slightly above 2.7 and lands in B-, while a float 3.3 is slightly below 3.3 and stays in
        // B.
        if (fl_sgpa >= 0 && fl_sgpa < 2.7) {
            return "F";
        } else if (fl_sgpa >= 2.7 && fl_sgpa < 3.0) {
            return "B-";
        } else if (fl_sgpa >= 3.0 && fl_sgpa <= 3.3) {
            return "B";
        } else if (fl_sgpa >= 3.3 && fl_sgpa <= 3.7) {
            return "B+";
        } else if (fl_sgpa >= 3.7 && fl_sgpa < 4.0) {
            return "A-";
        } else if (fl_sgpa == 4) {
            return "A";
        }
        return null;
    }

    /**
     * Maps the SGPA to a remark with the same widening rule: a float 2.7 compares above the double
     * 2.70 and gives Pass, and a float 3.3 compares below 3.3 and gives Second Divison. Only
     * exactly 4 gives Distinction, and values above 4 or below 0 return null.
     */
    private String getRemark(Float fl_sgpa) {

        if (fl_sgpa >= 0.00 && fl_sgpa <= 2.70) {
            return "Fail";
        } else if (fl_sgpa >= 2.70 && fl_sgpa < 3.0) {
            return "Pass";
        } else if (fl_sgpa >= 3.0 && fl_sgpa < 3.3) {
            return "Second Divison";
        } else if (fl_sgpa >= 3.3 && fl_sgpa < 3.7) {
            return "First Divison";
        } else if (fl_sgpa >= 3.7 && fl_sgpa < 4.0) {
            return "Very Good";
        } else if (fl_sgpa == 4) {
            return "Distinction";
        }
        return null;
    }

    /**
     * Letter for one course score as typed, used by the field watchers. Exactly 3.0 gives B and
     * only 4 gives A. A typed 2.7 widens to just above the double 2.7 and gives B-, while a typed
     * 3.3 widens to just below 3.3 and gives B.
     */
    private String setGPA(Float fl_gpa) {
        if (fl_gpa >= 0 && fl_gpa <= 2.7) {
            return "F";
        } else if (fl_gpa >= 2.7 && fl_gpa < 3.0) {
            return "B-";
        } else if (fl_gpa >= 3.0 && fl_gpa < 3.3) {
            return "B";
        } else if (fl_gpa >= 3.3 && fl_gpa < 3.7) {
            return "B+";
        } else if (fl_gpa >= 3.7 && fl_gpa < 4.0) {
            return "A-";
        } else if (fl_gpa == 4) {
            return "A";
        }
        return null;
    }

    /**
     * Reads the six fields into the fl_phy values and the parallel lists. A course left at 0,
     * whether blank or typed, gets credit 0, so it drops out of both sums.
     */
    public void getValue() {
        // count of filled fields for this calculation
        filled_count = 0;
        // A blank or whitespace-only field counts as 0 and does not raise filled_count. An
        // entered 0 does raise it.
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
        if (ed_phy664.getText().toString().trim().length() > 0) {
            fl_phy664 = Float.parseFloat(ed_phy664.getText().toString());
            filled_count++;
        } else {
            fl_phy664 = 0;
        }
        if (ed_phy665.getText().toString().trim().length() > 0) {
            fl_phy665 = Float.parseFloat(ed_phy665.getText().toString());
            filled_count++;
        } else {
            fl_phy665 = 0;
        }

        // A new list is made on each call, in field order, so index i always refers to the same
        // course.
        editTextValues = new ArrayList<>();
        editTextValues.add(fl_phy651);
        editTextValues.add(fl_phy661);
        editTextValues.add(fl_phy662);
        editTextValues.add(fl_phy663);
        editTextValues.add(fl_phy664);
        editTextValues.add(fl_phy665);

        credit_score = new ArrayList<>();
        // Fixed credits per course in field order: the last two courses weigh 2 and the others 3.
        credit_score.add(3);
        credit_score.add(3);
        credit_score.add(3);
        credit_score.add(3);
        credit_score.add(2);
        credit_score.add(2);

        // set credit value=0 for the course with gpa 0.
        for (int i = 0; i < editTextValues.size(); i++) {
            // Comparing the boxed Float with the int 0 unboxes it, so a typed 0 and a blank both
            // match.
            if (editTextValues.get(i) == 0) {
                credit_score.set(i, 0);
            }
        }
    }

    /**
     * Charts the non-zero scores as bars and as a pie from one shared entry list. It shrinks
     * editTextValues in place, so call it only after the sums are taken.
     */
    public void BuildBar() {

        // Raw lists: for a moment xvalue holds both label strings and the 0f markers used to drop
        // labels.
        ArrayList barEntry = new ArrayList<>();
        ArrayList xvalue = new ArrayList<>();

        xvalue.add("MatPhy");
        xvalue.add("ClMech");
        xvalue.add("QMI");
        xvalue.add("Ele");
        xvalue.add("GE");
        xvalue.add("EE");

        //remove the xvalue which has gpa 0
        for (int i = 0; i < editTextValues.size(); i++) {
            if (editTextValues.get(i) == 0) {
                // A score of 0 swaps its label for 0f, so the removeAll below drops the label at
                // the same position as the score that will be dropped.
                xvalue.set(i, 0f);
            }
        }
        // Example: scores 4, 0, 3.5, 0, 0, 2 leave the labels MatPhy, QMI, EE and the values 4,
        // 3.5, 2, still in step.
        xvalue.removeAll(Collections.singleton(0f));

        //remove the gpa value 0
        editTextValues.removeAll(Collections.singleton(0f));


        for (int i = 0; i < editTextValues.size(); i++) {
            // Entries take x indexes 0, 1, 2 and on over the remaining scores, matching the order
            // of the labels.
            barEntry.add(new BarEntry(editTextValues.get(i), i));
        }

        BarDataSet barDataSet = new BarDataSet(barEntry, "Course");
        chart.animateY(2500);
        BarData data = new BarData(xvalue, barDataSet);

        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.setMaxVisibleValueCount(10);
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);

        Legend legend = chart.getLegend();
        legend.setWordWrapEnabled(true);
        legend.setTextSize(14f);
        legend.setForm(Legend.LegendForm.CIRCLE);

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

        chart.getLegend().setEnabled(false);

        chart.invalidate();
        chart.setData(data);

//        For PieChart
        PieDataSet pieDataSet = new PieDataSet(barEntry, "Course");
        PieData pieData = new PieData(xvalue, pieDataSet);
        pieChart.setData(pieData);

        pieDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        // Animation durations are in milliseconds.
        pieChart.animateXY(2500, 5000);

    }


    /**
     * Exports my_gradesheet, as it is drawn right now, into a single-page PDF at the root of
     * external storage. It first deletes any earlier file of the same name, and opens the new file
     * only when writing succeeded.
     */
    private void createPdf() {
        String filename = "first_sem_msc.pdf";

        file_save = new File(Environment.getExternalStorageDirectory() + File.separator + filename);
        if (file_save.exists()) {
            file_save.delete();
        }

        // The page is sized to the view in pixels. The view must be laid out with a non-zero size,
        // since Bitmap.createBitmap rejects a zero width or height.
        width = my_gradesheet.getWidth();
        height = my_gradesheet.getHeight();

        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas bigcanvas = new Canvas(bm);
        // Draws the view tree into the bitmap as it currently appears, including the header set by
        // Askusername.
        my_gradesheet.draw(bigcanvas);

        PdfDocument document = new PdfDocument();

        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        canvas.drawBitmap(bm, 0, 0, paint);
        document.finishPage(page);
        // write the document content
        boolean saved = false;
        // try-with-resources closes the stream whether or not writeTo throws; saved becomes true
        // only after a complete write.
        try (FileOutputStream out = new FileOutputStream(file_save)) {
            document.writeTo(out);
            saved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // close the document
        document.close();
        // The document is closed in both cases before choosing between opening the file and
        // showing the failure toast.
        if (saved) {
            openGeneratedPDF();
        } else {
            Toast.makeText(getActivity(), "Could not save the PDF", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides the chart and submit areas, then hands the saved file to a PDF viewer through a
     * content URI from the app's FileProvider.
     */
    private void openGeneratedPDF() {
        lin_chart.setVisibility(View.GONE);
        lin_submit.setVisibility(View.GONE);

        progress = new ProgressDialog(getActivity());
        progress.setMessage("please wait.");
        progress.show();
        if (file_save.exists()) {
            // The authority is the package name plus ".provider". The URI is content based, so the
            // viewer needs the read grant added below.
            Uri pdfpath = FileProvider.getUriForFile(getActivity(),
                    getActivity().getPackageName() + ".provider", file_save);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(pdfpath, "application/pdf");
            // setFlags replaces any earlier flags, so it comes before the addFlags calls that add
            // the read grant and the no-history flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                startActivity(intent);
                progress.dismiss();
            } catch (ActivityNotFoundException e) {
                // The progress dialog is dismissed on both paths, whether or not a viewer was
                // found.
                progress.dismiss();
                Toast.makeText(getActivity(), "No Application available to view PDF", Toast.LENGTH_SHORT)
                        .show();
            }
        }

    }

    /**
     * Closes the soft keyboard attached to the given view's window; a flags value of 0 adds no
     * extra conditions.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Asks for the student's name in a dialog that cannot be cancelled. Only the button's handler
     * dismisses it, and only after a non-empty name is entered.
     */
    private void Askusername() {
        View mview = LayoutInflater.from(getActivity()).inflate(R.layout.name_std, null);
        alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(mview);
        alertDialogBuilder.setCancelable(false);

        final AlertDialog alertD = alertDialogBuilder.create();

        // The name is read when the button is pressed, not when the dialog opens.
        final EditText tv_getname = mview.findViewById(R.id.tv_getname);
        Button btn_getname = mview.findViewById(R.id.btn_getname);
        btn_getname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_stdname = tv_getname.getText().toString();

                if (!str_stdname.equals("") && str_stdname != null) {
                    String text = "<b>Name:</b> " + str_stdname;
                    tv_stdname.setText(Html.fromHtml(text));
                    tv_stdname.setText(str_stdname);

                    // The semester and level header lines use HTML bold for their labels.
                    String str_text = "<b>Semester:</b> " + str_semester;
                    tv_gradesem.setText(Html.fromHtml(str_text));

                    String grade_level = "<b>Level:</b>  Master of Science in Physics";
                    tv_level.setText(Html.fromHtml(grade_level));

                    // Exports only while lin_submit is visible, which the download button sets
                    // right after showing this dialog; openGeneratedPDF hides it again.
                    if (lin_submit.getVisibility() == View.VISIBLE) {
                        createPdf();
                    }
                    alertD.dismiss();
                } else {
                    Toast.makeText(getActivity(), "Please enter student name", Toast.LENGTH_LONG).show();
                }
            }
        });
        alertD.show();
    }

}
