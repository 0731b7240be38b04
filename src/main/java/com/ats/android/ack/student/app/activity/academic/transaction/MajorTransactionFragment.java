/*
 * Fragment that loads the logged-in student's major changes and lists the effective semester, old
 * major and new major for each change. onCreateView inflates the shared transaction layout, starts
 * the request and returns the view at once. AbsenceHndlerListener then either attaches an
 * AbsenceAdapter or shows the error text. The host MainAcademicTransactionActivity reports
 * failures.
 */
package com.ats.android.ack.student.app.activity.academic.transaction;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.academic.academictransaction.GetMajorTransactionsEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class MajorTransactionFragment extends Fragment {

    private MainAcademicTransactionActivity activity;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private TextView textViewErrorMessage;
    private UserSession userPref;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Requires MainAcademicTransactionActivity as the host; the cast fails for any other
        // activity, and that activity is used later to show error messages.
        activity = (MainAcademicTransactionActivity) getActivity();
        userPref = new UserSession(activity);
        // Inflates major_transaction_layout, the same layout AcademicTransactionFragment uses, so
        // the list and error-text ids must exist there.
        View view = inflater.inflate(R.layout.major_transaction_layout, container, false);

        listViewAbsences = view.findViewById(R.id.listViewAbsences);
        textViewErrorMessage = view.findViewById(R.id.textViewErrorMessage);

        // Each onCreateView call triggers a fresh request. The response is delivered to the
        // listener after this method has already returned the view.
        ApiHandlerNew.getInstance(activity).getMajorTransactions("" + userPref.retrieveAppLang()
                , userPref.retrieveLoginData().getStudentSessionBean().getStudentId(), new AbsenceHndlerListener());

        return view;
    }

    /**
     * Binds major-change entries to rows of cell_major_transaction_layout, reusing recycled rows
     * through the ViewHolder kept in each row's tag.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<GetMajorTransactionsEntity> mAbsencesList;
        private Context mContext;

        @Override
        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        public AbsenceAdapter(Context mContext, List<GetMajorTransactionsEntity> mAbsencesList) {
            this.mAbsencesList = mAbsencesList;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return mAbsencesList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetMajorTransactionsEntity absenceStudent = mAbsencesList.get(position);
            ViewHolder holder = null;
            // A row is inflated only when no recycled view is passed in. Otherwise its tag already
            // holds the three text views.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_major_transaction_layout, null);
                holder = new ViewHolder();
                holder.textViewSemester = convertView.findViewById(R.id.textViewSemester);
                holder.textViewFromMajor = convertView.findViewById(R.id.textViewFromMajor);
                holder.textViewToMajor = convertView.findViewById(R.id.textViewToMajor);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A value equal to the text "null" is blanked. An effective semester of "null" shows
            // as an empty field, while any other value is shown as is. The getters must not return
            // a null reference here.
            holder.textViewSemester.setText(!absenceStudent.getEffectiveSemester().equals("null") ? absenceStudent.getEffectiveSemester() : "");
            holder.textViewFromMajor.setText(!absenceStudent.getOldMajor().equals("null") ? absenceStudent.getOldMajor() : "");
            holder.textViewToMajor.setText(!absenceStudent.getNewMajor().equals("null") ? absenceStudent.getNewMajor() : "");

            return convertView;
        }

        class ViewHolder {
            TextView textViewSemester;
            TextView textViewFromMajor;
            TextView textViewToMajor;
        }

    }

    @SuppressWarnings("unchecked")
    private class AbsenceHndlerListener implements ApiHandlerListener<List<GetMajorTransactionsEntity>> {

        @Override
        public void onSuccess(List<GetMajorTransactionsEntity> absencesStudentList) {
            // An empty list replaces the list view with the error text view. A non-empty list is
            // shown through a newly built adapter.
            if (absencesStudentList.size() > 0) {
                List<GetMajorTransactionsEntity> items = absencesStudentList;

                adapter = new AbsenceAdapter(getActivity(), items);
                listViewAbsences.setAdapter(adapter);

            } else {
                listViewAbsences.setVisibility(View.GONE);
                textViewErrorMessage.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public void onFail(Exception e) {
            // Failures are reported through the host activity rather than the fragment's own
            // views.
            activity.showMessage(e.getMessage(),userPref.retrieveAppLang());
        }
    }
}
