/*
 * Shows the current semester's courses so the student can type an expected mark for each, then
 * posts those marks and displays the semester and cumulative GPA that come back. onCreate places
 * the student_mark_expected layout into the base frame and requests the course list through
 * ApiHandler. AbsenceHndlerListener receives that list and installs AbsenceAdapter. The adapter's
 * text watchers write each typed mark back into the shared listOfExpectedMarks, so the button's
 * LoadWebPageASYNC sends exactly the list the rows edited. Before the list arrives, that list is
 * empty.
 */
package com.ats.android.ack.student.app.activity.academic.studentmarkexpected;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseFragmentActivity;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.academic.coursemarkexpected.GetCoursesResultsMarkExpectedEntity;
import com.ats.android.ack.student.app.entity.login.EnableServiceEntity;
import com.ats.android.ack.student.app.util.Util;
import com.ats.android.ack.student.app.util.network.ApiHandler;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiPaths;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentMarkExpectedActivity extends BaseFragmentActivity {

    private ListView                                    listViewAbsences;
    private FrameLayout                                 frameLayout;
    private AbsenceAdapter                              adapter;
    private UserSession                                 userPref;
    private EnableServiceEntity                         enableEntity;
    /**
     * Starts empty; AbsenceAdapter's constructor rebinds it to the list received from the server,
     * and the row watchers then update its items in place.
     */
    private List<GetCoursesResultsMarkExpectedEntity>   listOfExpectedMarks = new ArrayList<>();
    private Button                                      buttonEnterExpectedMark;
    private ProgressBar progressBar1;
    private TextView TextViewSemesterGpa,TextViewComulativeGpa;
    /**
     * Typed text keyed by row position; it is created by AbsenceAdapter's constructor, so it stays
     * null until the course list has loaded.
     */
    private Map<Integer,String>                         marksMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);

        // The frame belongs to the base activity's layout; student_mark_expected is added into it,
        // and only after addView can the lookups below reach the list, button and GPA views.
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        View inflate = LayoutInflater.from(this).inflate(R.layout.student_mark_expected, null);

        frameLayout.addView(inflate);

        listViewAbsences        = (ListView) findViewById(R.id.listViewAbsences);
        buttonEnterExpectedMark = (Button)   findViewById(R.id.buttonEnterExpectedMark);
        TextViewSemesterGpa     = (TextView)  findViewById(R.id.TextViewSemesterGpa);
        TextViewComulativeGpa   = (TextView)  findViewById(R.id.TextViewComulativeGpa);

        Bundle bundle  = getIntent().getExtras();
        // The starting intent must carry this serialized entity under exactly this key; it is then
        // handed to initViews.
        enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        progressBar1.setVisibility(View.VISIBLE);
		// The app language is turned into a String by concatenation; the reply arrives in
		// AbsenceHndlerListener, which hides the progress bar again.
		ApiHandler.getInstance(this).getCoursesResultsStudentMarkExpected(userPref.retrieveUserId(), userPref.retrieveSemesterEntity().getCurrentSemester(),userPref.retrieveAppLang()+ "", new AbsenceHndlerListener());

        buttonEnterExpectedMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar1.setVisibility(View.VISIBLE);
                // The URL carries only the user id and current semester; the marks themselves
                // travel in the POST body built in LoadWebPageASYNC.
                String CalculateString = ApiPaths.calculateAverageStudentMarkExpected(userPref.retrieveUserId(),
                        userPref.retrieveSemesterEntity().getCurrentSemester());

                new LoadWebPageASYNC().execute(CalculateString);

            }
        });

    }


    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;


        /**
         * Building the adapter rebinds the activity's list to the received items and starts a
         * fresh marksMap, discarding marks typed for any earlier list.
         */
        public AbsenceAdapter(Context context,  List<GetCoursesResultsMarkExpectedEntity> items) {
            listOfExpectedMarks  = items;
            mContext        = context;
            marksMap        = new HashMap<>();
        }

        @Override
        public int getCount() {
            return listOfExpectedMarks.size();

        }

        @Override
        public Object getItem(int position) {
            return listOfExpectedMarks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GetCoursesResultsMarkExpectedEntity entity = listOfExpectedMarks.get(position);
            final ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_student_mark_expected,null);

                holder = new ViewHolder();
                holder.textViewCourseName     = (TextView)    convertView.findViewById(R.id.textViewCourseName);
                holder.textViewCourseCode     = (TextView)    convertView.findViewById(R.id.textViewCourseCode);
                holder.EditTextMark           = (EditText)    convertView.findViewById(R.id.EditTextMark);

                // One watcher is added per inflated row. Because rows are recycled, it reads the
                // row's position from the EditText tag at each change instead of capturing it.
                // Typing "85" into the box tagged 2 stores {2: "85"} in marksMap and sets item 2's
                // mark to "85".
                holder.EditTextMark.addTextChangedListener(new TextWatcher() {
                                                               @Override
                                                               public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                                    //save data to map
                                                                   marksMap.put((Integer)holder.EditTextMark.getTag(), String.valueOf(s));
                                                                   //set mark to corres obj
                                                                   listOfExpectedMarks.get((Integer)holder.EditTextMark.getTag()).setMark(String.valueOf(s));

                                                               }

                                                               @Override
                                                               public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                               }

                                                               @Override
                                                               public void afterTextChanged(Editable s) {

                                                               }
                                                           });

                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewCourseName      .setText(entity.getCourseName()  );
            holder.textViewCourseCode      .setText(entity.getCourseCode()  );
            // The tag must be set before the setText calls below, since setText fires the watcher,
            // which saves text under whatever position the tag holds; otherwise a recycled row
            // would write this course's mark into its previous item.
            holder.EditTextMark.setTag(position); //keep original position of obj
            // A stored mark is shown unless it is blank or the literal "null"; otherwise the text
            // kept in marksMap for this position is restored. After the watcher copies a typed
            // mark into the entity, the first branch serves it too.
            if (entity.getMark().trim().length() > 0 && !entity.getMark().equals("null") ) {
                holder.EditTextMark.setText( entity.getMark() );
            }else {
                    holder.EditTextMark.setText( marksMap.get(position)  );
            }

            return convertView;
        }


        class ViewHolder {
            TextView                textViewCourseName,textViewCourseCode;
            EditText    EditTextMark;

        }
    }


    /**
     * A non-empty list replaces the adapter, an empty one shows the no-data message, and a failure
     * shows the exception's message; every path hides the progress bar first.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<GetCoursesResultsMarkExpectedEntity>> {

        AbsenceHndlerListener() {

        }

        @Override
        public void onSuccess(List<GetCoursesResultsMarkExpectedEntity> list) {
            progressBar1.setVisibility(View.GONE);
            if (list.size() > 0) {
                adapter = new AbsenceAdapter(StudentMarkExpectedActivity.this, list);
                listViewAbsences.setAdapter(adapter);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }



    /**
     * Posts the expected marks off the main thread and shows the GPAs on it. The response reaches
     * onPostExecute through the mJsonObject field, not through the String result, which is always
     * null.
     */
    private class LoadWebPageASYNC extends AsyncTask<String, Void,String> {
        JSONObject mJsonObject ;

        protected String doInBackground(String... popURL) {


            // Runs over the same list the row watchers update, so it carries every mark typed so
            // far.
            JSONArray array = Util.convertStudentExpectedMarkToJsonArray(listOfExpectedMarks);
             mJsonObject = Util.POSTExpectedMArk(popURL[0],array);

            return null;

        }

        protected void onPostExecute(String getpop) {

            // The progress bar is hidden first, so it disappears even when reading the response
            // fails. Any failure here is logged and a message is shown.
            try {
                progressBar1.setVisibility(View.GONE);
                // The response must contain "semesterGPA" and "cumulativeGPA"; a missing key, or
                // no response object at all, throws here and ends in the catch.
                TextViewSemesterGpa.setText( mJsonObject.getString("semesterGPA") );
                TextViewComulativeGpa.setText( mJsonObject.getString("cumulativeGPA") );
            } catch (Exception e) {
                e.printStackTrace();
                showMessage(getResources().getString(R.string.msg_generic_service_problem), userPref.retrieveAppLang());
            }
        }
    }


    /**
     * Returns true as soon as one entry holds non-blank text, so an empty map or one holding only
     * whitespace marks gives false.
     */
    private boolean checkHaveValue( Map<Integer, String> marksMap) {

        for (Map.Entry<Integer, String> item : marksMap.entrySet()) {
            if (item.getValue().trim().length() > 0) {
                return true;
            }
        }

        return false;
    }
}
