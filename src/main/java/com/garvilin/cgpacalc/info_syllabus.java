/*
 * Shows a static page of exam and grading rules with two rendered formulas. The formula strings
 * are TeX passed to MathView widgets. Each prose string is turned into bulleted paragraphs, one
 * bullet per newline-separated line, before it is put into its TextView. The toolbar's back arrow
 * closes the page with a slide-left transition.
 */
package com.garvilin.cgpacalc;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import io.github.kexanie.library.MathView;

public class info_syllabus extends AppCompatActivity {

    /**
     * TeX in $$ display delimiters: normalsize for the left side and tiny inside the fraction keep
     * the long numerator and denominator text small. The doubled backslashes are Java escapes, so
     * MathView receives single ones.
     */
    String tex_i = " $$\\normalsize\\text{SGPA}= \\frac{\\tiny\\text{total grade point earned in a semester}}{\\tiny\\text{total number of credit registered in a semester}}$$";
    String tex_ii = " $$\\normalsize\\text{CGPA}= \\frac{\\tiny\\text{total grade point earned}}{\\tiny\\text{total number of credits completed}}$$";
    // FOR TEXTVIEW


    String str_gpa_i = "Total marks obtained in internal (40%) and end-semester (60%) exams shall be graded on absolute bases. The performance of a student shall be made on a four point scheme ranging from 0 to 4 grades. Students shall receive their semester grades and academic transcript grades only in letter grades and GPA scores. The percentage equivalent of the grade and GPA is as follows: ";
    /**
     * Each newline in these strings becomes a separate bullet when passed through setText. For
     * example, this string yields two bullets and str_gpa_iv yields four, while str_gpa_i and
     * str_gpa_iii have no newline and yield one each.
     */
    String str_gpa_ii = "A student must secure a minimum grade point average (GPA) of 2.7 or Grade B minus (B-) in each course. Student securing only 2.7 in grade point are considered as “pass in individual subject" + "\n" +
            "Semester Grade Point Average (SGPA) is the grade point average of the semester, is calculated as ";
    String str_gpa_iii = "Cumulative Grade Point Average (CGPA) which is the grade point average of all semester, is calculated as";
    String str_gpa_iv = "In order to pass the semester examination the student must secure a minimum of grade “B” or Cumulative grade point average (CGPA) of 3.0." + "\n" +
            "A student who scores CGPA less than 3 may request for the opportunity to improve the grade in two subjects. The office of the Dean will provide one time opportunity to appear in endsemester exam. The exam of the courses to improve grade shall be held as per the course cycle." + "\n" +
            "Students failing in not more than 2 subjects (courses or credits) in first, second and third semester exams shall appear in make-up exams in the following cycle of exams. " + "\n" +
            "Students failing in two subjects in fourth semester shall be given opportunity to appear in makeup exam within the one month after the final result";
    /**
     * Ends with a newline, but String.split drops trailing empty strings, so this still yields
     * exactly two bullets with no empty one at the end.
     */
    String str_term_paper = "A term paper is compulsory for the students. It contains a seminar and a report of his/her research activities under the supervision of faculties." + "\n" +
            "A student who opt dissertation, should give a pre-presentation before final VIVA examination. The final VIVA examination will be fixed by the dean office, which is a scheduled exam with internal and external examiners. The head of the evaluation committee will be HoD (in case of CDP), M.Sc. program coordinator and/or head of the department. The write up of project and thesis should be in a recommended format. " + "\n";


    String str_guidelines = "The semester system is not only an examination system. The main objective of this system is to " +
            "enhance student’s knowledge, skill and capacity continuously, extensively and in depth" + "\n" +
            "The normal and maximum duration for obtaining the masters’ degree is 24 months and 60 months, respectively. Students failing to complete the requirements in 60 months have to reenroll" + "\n" +
            "Students need to maintain 80% attendance for both theory and laboratory classes. They should be regular in the class. They should enter before starting the classes.";

    TextView tv_guidelines, tv_gpa_i, tv_gpa_ii, tv_gpa_iii, tv_gpa_iv, tv_termpaper;
    MathView formula_one, formula_two;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_syllabus);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        // toolbar navigation closes this screen and returns to the previous one

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                info_syllabus.this.finish();
                Animatoo.animateSlideLeft(info_syllabus.this);
            }
        });

        // Runs after setSupportActionBar, so the title is set on this toolbar.
        getSupportActionBar().setTitle("Syllabus Guidelines");

        formula_one = findViewById(R.id.formula_one);
        formula_one.setText(tex_i);

        formula_two = findViewById(R.id.formula_two);
        formula_two.setText(tex_ii);

        tv_guidelines = findViewById(R.id.tv_guidelines);
        // setText here is the private bullet helper, not TextView's own. The TextView receives the
        // styled builder it returns.
        tv_guidelines.setText(setText(str_guidelines));


        tv_gpa_i = findViewById(R.id.tv_gpa_i);
        tv_gpa_i.setText(setText(str_gpa_i));

        tv_gpa_ii = findViewById(R.id.tv_gpa_ii);
        tv_gpa_ii.setText(setText(str_gpa_ii));

        tv_gpa_iii = findViewById(R.id.tv_gpa_iii);
        tv_gpa_iii.setText(setText(str_gpa_iii));


        tv_gpa_iv = findViewById(R.id.tv_gpa_iv);
        tv_gpa_iv.setText(setText(str_gpa_iv));



        tv_termpaper = findViewById(R.id.tv_termpaper);
        tv_termpaper.setText(setText(str_term_paper));


    }

    /**
     * Converts density-independent pixels to raw pixels using the screen density; at a density of
     * 2.0, dp(10) gives 20.0. The caller casts the result to int, dropping any fraction, so at
     * density 2.625 the 26.25 becomes 26.
     */
    private float dp(int dp) {
        return getResources().getDisplayMetrics().density * dp;

    }

    // turns each line of the text into a bulleted paragraph
    private SpannableStringBuilder setText(String s) {
        // Splits on the newline character. A string with no newline gives one element and so still
        // becomes one bullet, and an empty string gives one empty element.
        String[] bulleted = s.split("\n");
        int gap = (int) dp(10);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < bulleted.length; i++) {
            String string = bulleted[i];
            SpannableString spannableString = new SpannableString(string);
            // The bullet span covers the whole line, and gap is the space in pixels between the
            // bullet and the text. Exclusive-exclusive means text later inserted at either edge is
            // not covered by the span.
            spannableString.setSpan(new BulletSpan(gap), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
            // A newline goes between lines but not after the last one, so the result has no empty
            // trailing paragraph. These newlines are what split the text into separate bulleted
            // paragraphs.
            if (i < bulleted.length - 1) {
                spannableStringBuilder.append("\n");
            }
        }
        return spannableStringBuilder;
    }
}
