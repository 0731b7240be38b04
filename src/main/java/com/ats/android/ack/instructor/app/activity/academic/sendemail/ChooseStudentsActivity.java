/*
 * Lets the user pick which students of one course section receive an email. The list comes from
 * the launching Intent when it is non-empty, or otherwise from a server request for that course's
 * students. The activity's listOfStudents field is the one shared piece of state. The RecyclerView
 * adapter reads it by position, and both the per-row checkboxes and the select-all checkbox flip
 * each entity's selected flag in place. The confirm button hands the whole list, selected and
 * unselected entries alike, back to the caller as the "result" extra with RESULT_OK. On the server
 * path a loading dialog is shown first, and the response listener dismisses it and installs the
 * adapter only for a non-empty response.
 */
package com.ats.android.ack.instructor.app.activity.academic.sendemail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.instructor.app.activity.personal.messaging.adapters.RecyclerViewOnClickItemListener;
import com.ats.android.ack.instructor.app.entity.sendemail.CourseStudentsToMailEntity;
import com.ats.android.ack.instructor.app.entity.sendemail.StaffCoursesEntity;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseStudentsActivity extends BaseActivityNew {

    private RecyclerView listViewAbsences;
    private AbsenceAdapter newsAdapter;
    private UserSession userPref;
    private UserServicesBean userServicesBean;
    private FrameLayout frameLayout;
    private Button btnSelectStudents;
    private CheckBox checkBoxSelectAll;
private StaffCoursesEntity staffCoursesEntity;

/**
 * Every student of the course, each carrying its own selected flag; the field is replaced
 * wholesale from the Intent extra in onCreate or from the server response, and the same list is
 * returned to the caller.
 */
private List<CourseStudentsToMailEntity> listOfStudents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        Bundle bundle = getIntent().getExtras();
        // The extra keys must match the ones SendEmailActivity writes; getExtras() is dereferenced
        // directly, so the activity expects to be started with extras.
        userServicesBean = (UserServicesBean) bundle.getSerializable("USER_SERVICES_BEAN");
        staffCoursesEntity = (StaffCoursesEntity) bundle.getSerializable("STAFF_COURSES_ENTITY");
        listOfStudents=(List<CourseStudentsToMailEntity>) bundle.getSerializable("LIST_OF_STUDENTS") ;


        // The base class puts the given layout into its frame, so the findViewById calls below
        // depend on this call coming first.
        frameLayout = super.showFramelayoutFromUserServise(this, R.layout.send_mail_choose_student_layout, userServicesBean);
        listViewAbsences = findViewById(R.id.listViewAbsences);
        btnSelectStudents=findViewById(R.id.btnSelectStudents);
        checkBoxSelectAll=findViewById(R.id.checkBoxSelectAll);


// students are loaded from the server only when none were passed in from a previous selection
if (listOfStudents.size()==0){
    super.showLoadingDialog();
    // The request sends the app language as a string, the instructor id and current semester from
    // stored login data, and course number, activity code, section and edition from the chosen
    // course; the result goes to GetStudentsHandlerListener.
    ApiStaffHandler.getInstance(this).getCourseStudentsToMail(userPref.retrieveAppLang() + "",
            userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(),
            userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester()
            ,staffCoursesEntity.getCourseNo()
            ,staffCoursesEntity.getActivityCode()
            ,staffCoursesEntity.getSection()
            ,staffCoursesEntity.getCourseEdition(),new GetStudentsHandlerListener());
}else {
    // With a list passed in, the adapter is built right away with no network call, so the
    // selections made on an earlier visit show again.
    LinearLayoutManager layoutManager
            = new LinearLayoutManager(getApplicationContext());
    listViewAbsences.setLayoutManager(layoutManager);

    // Row taps go to this empty listener, so a student's selection changes only through the
    // checkboxes.
    RecyclerViewOnClickItemListener newsListener = new RecyclerViewOnClickItemListener() {
        @Override
        public void recyclerViewListClicked(View v, int position) {
        }
    };

    newsAdapter= new AbsenceAdapter(this, newsListener);
    listViewAbsences.setAdapter(newsAdapter);
}
        btnSelectStudents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned list still contains unselected students; SendEmailActivity filters
                // on isSelected when it builds the send request.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result",(Serializable) listOfStudents);
                setResult(Activity.RESULT_OK,returnIntent);
                finish();//finishing activity

            }
        });

        // Select-all writes the flag on every entity and then redraws; unchecking it therefore
        // also clears students that were picked one by one.
        checkBoxSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    for (CourseStudentsToMailEntity item:listOfStudents) {
                    item.setSelected(true);
                    }
                    // No adapter exists while the server request is pending or after an empty
                    // response, so in that case only the flags change.
                    if (newsAdapter != null) {
                        newsAdapter.notifyDataSetChanged();
                    }

                } else {
                    for (CourseStudentsToMailEntity item:listOfStudents) {
                        item.setSelected(false);
                    }
                    if (newsAdapter != null) {
                        newsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    /**
     * Holds no copy of the data; every call reads the enclosing activity's listOfStudents field,
     * so entity changes appear after a notify call.
     */
    class AbsenceAdapter extends RecyclerView.Adapter<AbsenceAdapter.MyViewHolder> {
        private Context mContext;

        private RecyclerViewOnClickItemListener listner;


        public AbsenceAdapter(Context context, RecyclerViewOnClickItemListener listner) {

            this.mContext = context;
            this.listner = listner;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_send_mail_choose_student_layout, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            // The position indexes straight into listOfStudents, and the entity is captured as
            // final so this row's checkbox listener updates this exact student.
            final CourseStudentsToMailEntity item = listOfStudents.get(position);


            holder.textViewName.setText(item.getStudentName());



            holder.v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listner != null) {
                        listner.recyclerViewListClicked(v, position);
                    }
                }
            });


            // detach the old listener so rebinding a recycled view does not change another student's selection
            holder.studentCheckBox.setOnCheckedChangeListener(null);
            holder.studentCheckBox.setSelected(item.isSelected());
            // Writes the checkbox state back into the entity; the checked state is applied after
            // this listener is attached, so it fires only when the view's state differs and then
            // sets the flag to the value it already holds.
            holder.studentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        item.setSelected(true);


                    } else {

                        item.setSelected(false);

                    }
                }
            });      holder.studentCheckBox.setChecked(item.isSelected());





        }

        @Override
        public int getItemCount() {

            return listOfStudents.size();
        }

        /**
         * Caches the row's views once per inflated row; v is the whole row, used as the click
         * target.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView textViewName;


            public CheckBox studentCheckBox;
            public View v;



            public MyViewHolder(View view) {
                super(view);
                v = view;
                studentCheckBox=view.findViewById(R.id.studentCheckBox);
                textViewName=view.findViewById(R.id.textViewName);



            }
        }
    }
    /**
     * Receives the course's students from the server and, when there are any, makes them the list
     * and builds the adapter.
     */
    private class GetStudentsHandlerListener implements ApiHandlerListener<List<CourseStudentsToMailEntity>>{

        @Override
        public void onSuccess(List<CourseStudentsToMailEntity> object) {

            dismissLoadingDialog();

            // On an empty response listOfStudents stays empty and no adapter is set, so the
            // confirm button returns an empty list.
            if (object.size() > 0) {



                // The adapter is created only here on the server path, because none existed before
                // the data arrived.
                listOfStudents = object;
                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(getApplicationContext());
                listViewAbsences.setLayoutManager(layoutManager);

                RecyclerViewOnClickItemListener newsListener = new RecyclerViewOnClickItemListener() {
                    @Override
                    public void recyclerViewListClicked(View v, int position) {
                    }
                };

                newsAdapter = new AbsenceAdapter(ChooseStudentsActivity.this, newsListener);
                listViewAbsences.setAdapter(newsAdapter);


            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception error) {
            // On failure the error text is shown and the list stays empty.
            show(error.getMessage());
            dismissLoadingDialog();

        }
    }

}
