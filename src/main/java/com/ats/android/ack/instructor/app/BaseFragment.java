package com.ats.android.ack.instructor.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ats.android.ack.student.app.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Base for fragments, with shared helpers for a blocking loading dialog, toasts, bottom-sheet
 * messages and vertical RecyclerView setup.
 */
public abstract class BaseFragment extends Fragment {

    private SweetAlertDialog pDialog;

    /**
     * Does nothing while pDialog is null, so every call here depends on pDialog having been set
     * first.
     */
    public void showLoadingDialog() {
        if (pDialog != null)
        {
            pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.primary_dark));
            pDialog.setTitleText(getResources().getString(R.string.msg_loading_please_wait));
            // Back press and outside taps cannot close the dialog, so only dismissLoadingDialog
            // removes it.
            pDialog.setCancelable(false);
            pDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }

    public void show(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }


    /**
     * showMessage : show a bottom sheet with the message, laid out for the language locale
     * @param message : any message need to show to user
     * @param locale  : Language locale; 1 lays the sheet out right to left
     */
    public void showMessage(String message, int locale) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.bar_message, null);
        // Any locale value other than 1, including 0, gives a left-to-right sheet.
        int layoutDirectionValue = locale == 1 ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
        view.setLayoutDirection(layoutDirectionValue);
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(view);
        // Lookups go through the dialog, so they only find the views after setContentView;
        // changing this order returns null and the next line throws.
        final TextView textViewMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        textViewMessage.setText(message);
        final ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * showErrorMessage : show a bottom sheet with the error message in red
     * @param message : any error message need to show to user
     * @param locale  : Language locale (not used)
     */
    public void showErrorMessage(String message, int locale) {
        // Unlike showMessage, the sheet keeps whatever layout direction the inflated layout has,
        // whatever the locale.
        View view = getActivity().getLayoutInflater().inflate(R.layout.bar_message, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        final TextView textViewMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        textViewMessage.setTextColor(getResources().getColor(R.color.red));
        textViewMessage.setText(message);
        final ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * configRV : gives the recyclerview a fixed size and a vertical linear layout
     * @param rv : recyclerview
     */
    public void configRV(RecyclerView rv)
    {
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself.
        rv.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
    }

}
