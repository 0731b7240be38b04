/*
 * Lists the courses of one plan category received from the launching intent, showing only name,
 * code and credit hours on each row. It reuses the all_courses_plan layout. onCreate binds an
 * AbsenceAdapter over the category's courses, fills in the total credit hours, and hides the
 * earned and remaining rows, which this screen never fills. When the category has no courses the
 * list stays unbound and a no-data message appears instead.
 */
package com.ats.android.ack.student.app.activity.academic.studentplan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.academic.studentplan.AllCoursesEntity;
import com.ats.android.ack.student.app.entity.academic.studentplan.PlanCategoriesEntity;

import java.util.List;

public class RemainCoursesActivity extends BaseActivityNew {
    private FrameLayout frameLayout;
    private TextView textViewCreditHours;
    private LinearLayout linearEarned,linearRemain;
    /**
     * Made visible by the adapter's count check and hidden again in onDestroy.
     */
    private View sideLine;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private UserSession userPref;
    private UserServicesBean userServicesBean;
    private PlanCategoriesEntity planCategoriesEntity;

    /**
     * Inner class so getCount can reach the activity's sideLine.
     */
    class AbsenceAdapter extends BaseAdapter {
        private List<AllCoursesEntity> mAbsencesList;
        private Context mContext;
        class ViewHolder{
            TextView textViewCourseName,textViewCourseCode,textViewConfirmedHours;
        }
        public AbsenceAdapter(Context context, List<AllCoursesEntity> absencesList) {
            this.mAbsencesList = absencesList;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // A non-empty list shows the divider each time the list asks for the count.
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
            final AllCoursesEntity absencesBean = mAbsencesList.get(position);
            // Inflates cell_remain_courses and caches the three text views in a ViewHolder tag
            // only for new cells. Recycled cells reuse the tag, so all three texts are rewritten
            // on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_remain_courses, null);
                viewHolder = new ViewHolder();
                viewHolder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                viewHolder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                viewHolder.textViewConfirmedHours = (TextView) convertView.findViewById(R.id.textViewConfirmedHours);
                convertView.setTag(viewHolder);
            }
            else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The literal string "null" is shown as empty text.
            viewHolder.textViewCourseName.setText(!absencesBean.getCourseName().equals("null")?absencesBean.getCourseName():"");
            viewHolder.textViewCourseCode.setText(!absencesBean.getCourseCode().equals("null")?absencesBean.getCourseCode():"");
            viewHolder.textViewConfirmedHours.setText(!absencesBean.getCriditHour().equals("null")?absencesBean.getCriditHour():"");
            return convertView;
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the divider before the base class destroys the activity.
        sideLine.setVisibility(View.GONE);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        Bundle bundle = getIntent().getExtras();
        userServicesBean = (UserServicesBean) bundle.getSerializable("USER_SERVICES_BEAN");
        planCategoriesEntity = (PlanCategoriesEntity) bundle.getSerializable("PLAN_CATEGORIES_ENTITY");
        // Must run before the lookups below, since it inflates the layout that holds these views.
        frameLayout = showFramelayoutFromUserServise(this,R.layout.all_courses_plan, userServicesBean);
        listViewAbsences = (ListView)findViewById(R.id.listViewAbsences);
        sideLine = (View)findViewById(R.id.sideLine);
        textViewCreditHours = (TextView)findViewById(R.id.textViewCreditHours);
        linearEarned = (LinearLayout)findViewById(R.id.linearEarned);
        linearRemain = (LinearLayout)findViewById(R.id.linearRemain);
        if(planCategoriesEntity.getListOfAllCourses().size() > 0){
            adapter = new AbsenceAdapter(this,planCategoriesEntity.getListOfAllCourses());
            listViewAbsences.setAdapter(adapter);
            // Only the total is shown, and "null" becomes "0": hours "null" display 0 and hours
            // "30" display 30.
            textViewCreditHours.setText(!planCategoriesEntity.getHours().equals("null")
                    ?planCategoriesEntity.getHours():"0");
            // The earned and remaining rows exist in the shared layout but are hidden here.
            // linearApproved is never looked up, so it keeps its layout visibility.
            linearEarned.setVisibility(View.GONE);
            linearRemain.setVisibility(View.GONE);
        }else {
            showMessage(getResources().getString(R.string.msg_there_is_no_data),userPref.retrieveAppLang());
        }
    }
}
