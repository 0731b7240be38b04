/*
 * Fragment that loads the logged-in student's academic transactions and lists them, one row per
 * transaction, showing semester, old and new status, reasons and notes. onCreateView inflates the
 * view and starts the request, then returns before any answer arrives. AbsenceHndlerListener later
 * either attaches an AbsenceAdapter or swaps the list for the error text. Failures are reported
 * through the host MainAcademicTransactionActivity, which is why that activity is kept in a field.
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
import com.ats.android.ack.student.app.entity.academic.academictransaction.GetAcademicTransactionEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class AcademicTransactionFragment extends Fragment {

    private MainAcademicTransactionActivity activity;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private TextView textViewErrorMessage;
    private UserSession userPref;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The cast means this fragment can only be hosted by MainAcademicTransactionActivity; any
        // other host throws ClassCastException here.
        activity = (MainAcademicTransactionActivity) getActivity();
        userPref = new UserSession(activity);
        // Uses the same layout as MajorTransactionFragment, so both depend on the listViewAbsences
        // and textViewErrorMessage ids.
        View view = inflater.inflate(R.layout.major_transaction_layout, container, false);

        listViewAbsences = view.findViewById(R.id.listViewAbsences);
        textViewErrorMessage = view.findViewById(R.id.textViewErrorMessage);

        // The request is sent each time the view is created, so a recreated view fetches again.
        // The empty view returned below is filled later by the listener.
        ApiHandlerNew.getInstance(activity).getAcademicTransactions("" + userPref.retrieveAppLang()
                , userPref.retrieveLoginData().getStudentSessionBean().getStudentId(), new AbsenceHndlerListener());

        return view;
    }

    /**
     * Binds transactions to rows of cell_academic_transaction_layout, caching the five text views
     * of each row in a ViewHolder held in the row's tag.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<GetAcademicTransactionEntity> mAbsencesList;
        private Context mContext;

        @Override
        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        public AbsenceAdapter(Context mContext, List<GetAcademicTransactionEntity> mAbsencesList) {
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
            GetAcademicTransactionEntity absenceStudent = mAbsencesList.get(position);
            ViewHolder holder = null;
            // Inflation and view lookups happen only for new rows; recycled rows reuse the holder
            // stored in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_academic_transaction_layout, null);
                holder = new ViewHolder();
                holder.textViewSemester = convertView.findViewById(R.id.textViewSemester);
                holder.textViewFrom = convertView.findViewById(R.id.textViewFrom);
                holder.textViewTo = convertView.findViewById(R.id.textViewTo);
                holder.textViewReason = convertView.findViewById(R.id.textViewReason);
                holder.textViewNotes = convertView.findViewById(R.id.textViewNotes);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The server can send the literal text "null", which is shown as an empty field
            // instead. For example, getNote() returning "null" leaves the notes blank. Each getter
            // must return a non-null string, because equals is called on its result.
            holder.textViewSemester.setText(absenceStudent.getSemesterDesc().equals("null") ? "" : absenceStudent.getSemesterDesc());
            holder.textViewFrom.setText(absenceStudent.getOldStatus().equals("null") ? "" : absenceStudent.getOldStatus());
            holder.textViewTo.setText(absenceStudent.getStatus().equals("null") ? "" : absenceStudent.getStatus());
            holder.textViewReason.setText(absenceStudent.getReasons().equals("null") ? "" : absenceStudent.getReasons());
            holder.textViewNotes.setText(absenceStudent.getNote().equals("null") ? "" : absenceStudent.getNote());

            return convertView;
        }

        class ViewHolder {
            TextView textViewSemester;
            TextView textViewFrom;
            TextView textViewTo;
            TextView textViewReason;
            TextView textViewNotes;
        }

    }

    @SuppressWarnings("unchecked")
    private class AbsenceHndlerListener implements ApiHandlerListener<List<GetAcademicTransactionEntity>> {

        @Override
        public void onSuccess(List<GetAcademicTransactionEntity> absencesStudentList) {
            // A non-empty list gets a new adapter. An empty one hides the list and shows the error
            // text view, so the user sees a message instead of a blank area.
            if (absencesStudentList.size() > 0) {
                List<GetAcademicTransactionEntity> items = absencesStudentList;

                // getActivity() serves as the inflation context for rows. It is the same host that
                // was cast and stored in onCreateView.
                adapter = new AbsenceAdapter(getActivity(), items);
                listViewAbsences.setAdapter(adapter);

            } else {
                listViewAbsences.setVisibility(View.GONE);
                textViewErrorMessage.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public void onFail(Exception e) {
            // Errors go through the host activity's showMessage in the current app language. The
            // exception's message text is shown unchanged.
            activity.showMessage(e.getMessage(),userPref.retrieveAppLang());
        }
    }
}
