/*
 * Shows the closed sections of the host activity's faculty and selected department for the current
 * registration semester, and opens the permitted-students screen for a tapped section.
 * onCreateView wires the list's click handler and then asks ApiStaffHandler for the sections, so
 * every creation of the view reloads them. The result arrives in AbsenceHndlerListener, which
 * installs an AbsenceAdapter for a non-empty list or swaps the list for the error text when it is
 * empty. The fragment relies on its host being MainManageSectionActivity and on that activity's
 * intent carrying the user services bean.
 */
package com.ats.android.ack.instructor.app.activity.academic.managesection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ats.android.ack.instructor.app.entity.managesection.ClosedSectionEntity;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;

import java.util.List;

public class OpenSectionToStudentFragment extends Fragment {

    /**
     * Shown in place of the list when the server returns no sections.
     */
    private TextView textViewErrorMessage;
    /**
     * Made visible by the adapter's getCount as soon as there is at least one row.
     */
    private View sideLine;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;

    private UserSession userPref;
    private MainManageSectionActivity activity;
    private UserServicesBean userServicesBean;


	@Override
	public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // --- this page will be refreshed on every load ---
        activity = (MainManageSectionActivity) getActivity(); // You can access the MainManageSectionActivity via getActivity() from the fragment;
        userPref = new UserSession(activity);
        final View view = inflater.inflate(R.layout.major_transaction_layout, container, false);// get a reference to your layout
        listViewAbsences = (ListView) view.findViewById(R.id.listViewAbsences);
        textViewErrorMessage = (TextView) view.findViewById(R.id.textViewErrorMessage);
        sideLine = (View) view.findViewById(R.id.sideLine);
        // The host activity must have been started with USER_SERVICES_BEAN in its extras; the bean
        // is forwarded unchanged to every detail screen opened from this list.
        userServicesBean =(UserServicesBean) activity.getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getItemAtPosition delegates to AbsenceAdapter.getItem, so the row's
                // ClosedSectionEntity comes back as an Object and is cast here.
                ClosedSectionEntity closedSectionEntity = (ClosedSectionEntity) listViewAbsences.getItemAtPosition(position);
                Intent intent =new Intent(activity, PermittedStudentToSectionActivity.class);
                // These two extra keys must match the ones PermittedStudentToSectionActivity reads
                // in its onCreate.
                intent.putExtra("CLOSED_SECTION_ENTITY",closedSectionEntity);
                intent.putExtra("USER_SERVICES_BEAN",userServicesBean);
                startActivity(intent);
                // Must follow startActivity so the fade animations replace the default transition
                // for that launch.
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }
        });
        // Runs after the click listener is set, so rows are tappable as soon as the adapter is
        // installed.
        refreshAdapter();
        return view;
	}


    /**
     * Public so the host can trigger a reload; it only sends the request, and the list changes
     * later in the listener callback.
     */
    public void refreshAdapter(){
        // The language is turned into a String by prefixing "", the semester comes from the stored
        // login data, and the faculty number and department value come from the host activity's
        // current state.
        ApiStaffHandler.getInstance(activity).getClosedSection("" + userPref.retrieveAppLang(),userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getRegSemester(),activity.getFacultyNo(),activity.getUserDepartmentEntity().getValue() ,new AbsenceHndlerListener());


    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<ClosedSectionEntity>> {

        @Override
        public void onSuccess(List<ClosedSectionEntity> replacementScheduleEntities) {
            // A non-empty result replaces any earlier adapter with a new one over the returned
            // list.
            if(replacementScheduleEntities.size() > 0) {
                adapter = new AbsenceAdapter(getActivity(), replacementScheduleEntities);
                listViewAbsences.setAdapter(adapter);
            }
            else {
                // An empty result hides the list and shows the error text instead.
                listViewAbsences.setVisibility(View.GONE);
                textViewErrorMessage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFail(Exception ex) {

            // On failure only the exception message is shown; the list keeps whatever it displayed
            // before.
            activity.showMessage(ex.getMessage(), userPref.retrieveAppLang());
        }
    }


//    ---- Cell Adapter ----
    class AbsenceAdapter extends BaseAdapter
    {
        /**
         * Keeps the list passed in rather than a copy, so the adapter reflects that list object.
         */
        private List<ClosedSectionEntity> mAbsencesList;
        private Context mContext;
    public AbsenceAdapter(Context context,List<ClosedSectionEntity> items)
    {
        mAbsencesList=items;
        mContext=context;
    }
        @Override
        public int getCount() {
             // Besides returning the row count, this reveals the side line whenever there is at
             // least one section.
             if (mAbsencesList.size() > 0) {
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
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final ClosedSectionEntity AbsenceEntity = mAbsencesList.get(position);
            ViewHolder viewHolder;
            // A new row view and ViewHolder are built only when the ListView has no recycled view;
            // the holder is stored as the view's tag and read back on reuse.
            if (convertView == null)
            {

                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.cell_closed_section_to_specefied_student,null);
                viewHolder= new ViewHolder();
                viewHolder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                viewHolder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                viewHolder.textViewCourseEdition = (TextView) convertView.findViewById(R.id.textViewCourseEdition);
                viewHolder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
                viewHolder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
                viewHolder.textViewCampus = (TextView) convertView.findViewById(R.id.textViewCampus);
                viewHolder.textViewRoom = (TextView) convertView.findViewById(R.id.textViewRoom);
                convertView.setTag(viewHolder);
            }
            else
            {
                viewHolder = (ViewHolder)convertView.getTag();
            }

            // A field holding the literal text "null" is shown as blank; each getter must return a
            // non-null String, since equals is called on its result.
            viewHolder.textViewCourseName.setText(!AbsenceEntity.getCourseName().equals("null") ? AbsenceEntity.getCourseName() : "");
            viewHolder.textViewCourseCode.setText(!AbsenceEntity.getCourseCode().equals("null") ? AbsenceEntity.getCourseCode() : "");
            viewHolder.textViewCourseEdition.setText(!AbsenceEntity.getCourseEdition().equals("null") ? AbsenceEntity.getCourseEdition() : "");
            viewHolder.textViewActivity.setText(!AbsenceEntity.getActivityName().equals("null") ? AbsenceEntity.getActivityName() : "");
            viewHolder.textViewSection.setText(!AbsenceEntity.getSection().equals("null") ? AbsenceEntity.getSection() : "");
            viewHolder.textViewCampus.setText(!AbsenceEntity.getCampusDesc().equals("null") ? AbsenceEntity.getCampusDesc() : "");
            viewHolder.textViewRoom.setText(!AbsenceEntity.getRoomCode().equals("null") ? AbsenceEntity.getRoomCode() : "");

            return convertView;
        }

        class ViewHolder
        {
            /**
             * One slot per TextView in the section cell layout, looked up once per inflated row.
             */
            TextView textViewCourseName,textViewCourseCode,textViewCourseEdition,textViewActivity,textViewSection,textViewCampus,textViewRoom;

        }

    }




}
