/*
 * Lets the student pick one of three plan views from a spinner, lists the plan categories for that
 * view, and opens a category's course screen when it is tapped. Each selection runs two requests
 * in sequence: out-of-plan courses first, then the plan categories for the chosen index.
 * OutOfPlanOtherCoursesHandlerListener starts the second request from its success callback. The
 * out-of-plan courses are wrapped in one synthetic PlanCategoriesEntity with group type "-10",
 * which is kept in a field and appended to the category list for views 0 and 1. selectedCategoy is
 * shared state: it picks the server query, whether the synthetic category is appended, and which
 * activity a tap launches.
 */
package com.ats.android.ack.student.app.activity.academic.studentplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.academic.studentplan.AllCoursesEntity;
import com.ats.android.ack.student.app.entity.academic.studentplan.PlanCategoriesEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.ArrayList;
import java.util.List;

public class StudentPlanMainActivity extends BaseActivityNew {
    private FrameLayout frameLayout;
    private View sideLine;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private UserSession userPref;
    private UserServicesBean userServicesBean;
    /**
     * Holds the three plan view labels built in onCreate; the chosen position becomes
     * selectedCategoy.
     */
    private Spinner spinnerSemester;
    private List<String> listOfCategoriesDesc = new ArrayList<>();
    /**
     * Index of the current spinner choice: 0 analysis, 1 passed courses, 2 remaining courses,
     * following the order in which onCreate adds the labels.
     */
    private int selectedCategoy;
    /**
     * A single instance reused across loads. Each non-empty out-of-plan response overwrites its
     * name, group type and course list.
     */
    private PlanCategoriesEntity outOfPlanCategory = new PlanCategoriesEntity();
    /**
     * Size of the last non-empty out-of-plan response. It is zero until one arrives, and while it
     * is zero the synthetic category is never appended.
     */
    private int listOfOutOfPlanSize;
    TextView curriculum_name, curriculum_code;
    /**
     * Inner class so getCount can reach sideLine and getView can read userPref.
     */
    class AbsenceAdapter extends BaseAdapter {
        private List<PlanCategoriesEntity> mAbsencesList;
        private Context mContext;
        class ViewHolder{
            TextView textViewCategoryDesc, textViewCategoryState;
            ImageView ivArrow;
        }

        public AbsenceAdapter(Context context, List<PlanCategoriesEntity> absencesList) {
            this.mAbsencesList = absencesList;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // Shows the divider whenever the list reports rows.
            if(mAbsencesList.size() > 0){
                sideLine.setVisibility(View.VISIBLE);
            }
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            final PlanCategoriesEntity absencesBean = mAbsencesList.get(position);
            // Inflates cell_plan_categories and caches its views only for new cells; recycled
            // cells come back through the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_plan_categories, null);
                viewHolder = new ViewHolder();
                viewHolder.textViewCategoryDesc = (TextView) convertView.findViewById(R.id.textViewCategoryDesc);
                viewHolder.textViewCategoryState = (TextView) convertView.findViewById(R.id.textViewCategoryState);
                viewHolder.ivArrow = (ImageView) convertView.findViewById(R.id.ivArrow);
                convertView.setTag(viewHolder);
            }
            else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.textViewCategoryDesc.setText(absencesBean.getCategoryName());
            viewHolder.textViewCategoryState.setText(absencesBean.getCategoryTypeDesc());
            // Language code 1 flips the arrow by 180 degrees, and any other code sets rotation 0.
            // The reset must be explicit because a recycled cell may still be rotated.
            if(userPref.retrieveAppLang() == 1){
                viewHolder.ivArrow.setRotation(180);
            }else {
                viewHolder.ivArrow.setRotation(0);
            }
            return convertView;
        }
    }

    @Override
    protected void onDestroy() {
        sideLine.setVisibility(View.GONE);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        // Inflates student_plan_all_courses into the base frame; the view lookups below depend on
        // it.
        frameLayout = showFramelayoutFromUserServise(this,R.layout.student_plan_all_courses, userServicesBean);
        listViewAbsences = findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);
        spinnerSemester = findViewById(R.id.spinnerSemester);

        curriculum_name = findViewById(R.id.curriculum_name);
        curriculum_name.setText(userPref.retrieveLoginData().getStudentSessionBean().getCurriculumName());

        curriculum_code = findViewById(R.id.curriculum_code);
        curriculum_code.setText(userPref.retrieveLoginData().getStudentSessionBean().getCurriculumCode());
        // The order of these three labels defines the indexes 0, 1 and 2 used by selectedCategoy,
        // the request and the click handler. Reordering them changes which screen each choice
        // opens.
        listOfCategoriesDesc.add(getResources().getString(R.string.analyze_student_plan));
        listOfCategoriesDesc.add(getResources().getString(R.string.passed_courses_plan));
        listOfCategoriesDesc.add(getResources().getString(R.string.remain_courses_plan));
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, listOfCategoriesDesc);
        spinnerSemester.setAdapter(spinnerArrayAdapter);
        spinnerSemester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Stored before the request because both callbacks read it when they run later.
                selectedCategoy = pos;
                showLoadingDialog();
                // Starts the chain with the out-of-plan request. The category request is made only
                // from this request's success callback.
                ApiHandlerNew.getInstance(StudentPlanMainActivity.this).getOtherCoursesOutOfPlan((userPref.retrieveAppLang()+""), userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                        userPref.retrieveLoginData().getStudentSessionBean().getStudentId(), new OutOfPlanOtherCoursesHandlerListener());
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Each branch passes the tapped category and the user services bean; only the
                // target activity differs. A tap on the synthetic "-10" row works the same way and
                // hands its out-of-plan course list to the target.
                if(selectedCategoy == 0){
                    PlanCategoriesEntity studentPlanCat = (PlanCategoriesEntity) listViewAbsences.getItemAtPosition(position);
                    Intent intent = new Intent(getApplicationContext(), AllPlanCoursesActivity.class);
                    intent.putExtra("PLAN_CATEGORIES_ENTITY", studentPlanCat);
                    intent.putExtra("USER_SERVICES_BEAN",userServicesBean);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                }else if(selectedCategoy == 1){
                    PlanCategoriesEntity studentPlanCat = (PlanCategoriesEntity) listViewAbsences.getItemAtPosition(position);
                    Intent intent = new Intent(getApplicationContext(), PassedCoursesActivity.class);
                    intent.putExtra("PLAN_CATEGORIES_ENTITY", studentPlanCat);
                    intent.putExtra("USER_SERVICES_BEAN",userServicesBean);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                }else if(selectedCategoy == 2){
                    PlanCategoriesEntity studentPlanCat = (PlanCategoriesEntity) listViewAbsences.getItemAtPosition(position);
                    Intent intent = new Intent(getApplicationContext(), RemainCoursesActivity.class);
                    intent.putExtra("PLAN_CATEGORIES_ENTITY", studentPlanCat);
                    intent.putExtra("USER_SERVICES_BEAN",userServicesBean);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                }
            }
        });
    }

    /**
     * Receives the plan categories for the selected view and binds them, appending the out-of-plan
     * category for views 0 and 1.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<PlanCategoriesEntity>>
    {
        @Override
        public void onSuccess(List<PlanCategoriesEntity> result)
        {
            dismissLoadingDialog();
            // An empty result clears the list and shows the message.
            if(result.size() > 0){
                // Example: view 1 returns 3 categories and the last out-of-plan load had 2
                // courses, so listOfOutOfPlanSize is 2 and 4 rows are shown, the last being the
                // synthetic category. For view 2 the same response shows 3 rows.
                if(listOfOutOfPlanSize > 0){
                    if(selectedCategoy == 0 || selectedCategoy == 1){
                        // Adds to the response list itself, which then becomes the adapter's data.
                        result.add(outOfPlanCategory);
                    }
                }
                adapter = new AbsenceAdapter(StudentPlanMainActivity.this,result);
                listViewAbsences.setAdapter(adapter);
            }else {
                // Detaches the previous view's rows so they don't stay visible under the message.
                listViewAbsences.setAdapter(null);
                showMessage(getResources().getString(R.string.msg_there_is_no_data),userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception ex)
        {
            dismissLoadingDialog();
            showMessage(ex.getMessage(),userPref.retrieveAppLang());
        }
    }

    /**
     * Handles the first request of each selection. Its success always moves on to the category
     * request, and its failure ends the chain.
     */
    private class OutOfPlanOtherCoursesHandlerListener implements ApiHandlerListener<List<AllCoursesEntity>>
    {
        @Override
        public void onSuccess(List<AllCoursesEntity> result)
        {
            // The loading dialog stays up until AbsenceHndlerListener answers.
            // An empty out-of-plan result leaves outOfPlanCategory and listOfOutOfPlanSize as they
            // were from earlier loads.
            if(result.size() > 0){
                // The fixed name and the "-10" group type mark this row. PassedCoursesActivity
                // hides the semester and hour summary for that group type.
                outOfPlanCategory.setCategoryName(getResources().getString(R.string.other_courses_out_of_plan));
                outOfPlanCategory.setCategoryTypeDesc("");
                outOfPlanCategory.setGroupType("-10");
                outOfPlanCategory.setListOfAllCourses(result);
                listOfOutOfPlanSize = result.size();
            }
            // Passes selectedCategoy as the first argument, so the server answer depends on the
            // current view.
            ApiHandlerNew.getInstance(StudentPlanMainActivity.this).
                    getPlanCategoriesAndAllCourses(selectedCategoy,(userPref.retrieveAppLang()+""), userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                            userPref.retrieveLoginData().getStudentSessionBean().getStudentId(), userPref.retrieveLoginData().getStudentSessionBean().getMajorNo(),
                            userPref.retrieveLoginData().getStudentSessionBean().getPlanType(), userPref.retrieveLoginData().getStudentSessionBean().getPlanEdition(),
                            userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(), new AbsenceHndlerListener());
        }

        @Override
        public void onFail(Exception ex)
        {
            // Closes the dialog here because no category request follows a failure.
            dismissLoadingDialog();
            showMessage(ex.getMessage(),userPref.retrieveAppLang());
        }
    }
}
