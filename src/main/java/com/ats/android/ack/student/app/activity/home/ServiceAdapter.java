/*
 * Renders each service the user can open as a RecyclerView row, showing its name in Arabic or
 * English and an icon picked by its service code. onBindViewHolder fills the row through
 * ServiceViewHolder.updateUI, animates it in with setAnimation, and sends clicks back to the
 * hosting HomeActivityNew. The adapter keeps the session, the caller's list and the last bound
 * position. That position decides the direction of the next row's entry animation.
 */
package com.ats.android.ack.student.app.activity.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.common.ServiceValuesConstant;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;

import java.util.ArrayList;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>{
    private Context context;
    /**
     * Holds the caller's list reference as given, so changes the caller makes to that list change
     * what getItemCount and onBindViewHolder see.
     */
    private ArrayList<UserServicesBean> servicesBeans;
    private UserSession userSession;
    /**
     * Starts at -1 so the first bind, at position 0 or above, counts as moving forward and uses
     * the up-from-bottom animation.
     */
    private int lastPosition = -1;

    public ServiceAdapter(Context context, UserSession userSession, ArrayList<UserServicesBean> userServicesBeans){
        this.context = context;
        this.userSession = userSession;
        this.servicesBeans = userServicesBeans;
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_simple_list, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        // The bean is captured here for the click listener, so a click reports the item bound at
        // bind time, not a fresh lookup.
        UserServicesBean item = servicesBeans.get(position);
        holder.updateUI(userSession, item);
        setAnimation(holder.itemView, position);
        // A new listener replaces the old one on every bind, so a recycled holder never reports a
        // previous item. The context must be a HomeActivityNew or the cast throws
        // ClassCastException on click. getAdapterPosition is read at click time and can be
        // NO_POSITION while the adapter is pending an update.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew) context).serviceClickListener(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared list.
        return servicesBeans.size();
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder{
        private TextView serviceName;
        private ImageView serviceLogo;
        private Resources res;

        ServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            // Resources are cached once per holder so each rebind can load icons without looking
            // them up again.
            res = itemView.getResources();
            serviceName = itemView.findViewById(R.id.serviceName);
            serviceLogo = itemView.findViewById(R.id.serviceLogo);
        }

        void updateUI(UserSession userSession, UserServicesBean item){
            // Language code 1 selects the Arabic description; any other value falls back to
            // English.
            if(userSession.retrieveAppLang() == 1){
                serviceName.setText(item.getServiceDescAr());
            }else{
                serviceName.setText(item.getServiceDescEn());
            }

            // The service code must parse as an int, or parseInt throws NumberFormatException and
            // the bind fails. Each case label must be a compile-time constant with no duplicates
            // for this switch to compile. Some codes share an icon: staff information and student
            // information both use profile, the two schedules use schedual, and the two messaging
            // codes use messaging.
            switch (Integer.parseInt(item.getServiceCode())){
                case ServiceValuesConstant.STAFF_INFORMATION_REQUEST:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.profile));
                    break;

                case ServiceValuesConstant.STAFF_SCHEDULE:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.schedual));
                    break;

                case ServiceValuesConstant.STAFF_INSERT_ABSENCES:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.insert_absences));
                    break;

                case ServiceValuesConstant.STAFF_SEND_MAIL:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.send_email));
                    break;

                case ServiceValuesConstant.STAFF_STUDENT_LIST:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.student_list));
                    break;

                case ServiceValuesConstant.STUFF_MESSAGING:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.messaging));
                    break;

                case ServiceValuesConstant.STAFF_MANAGE_SECTIONS:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.manage_section));
                    break;

                case ServiceValuesConstant.FINANCIAL_RECORD:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.financial_record));
                    break;

                case ServiceValuesConstant.ONLINE_REGISTRATION:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.online_registration));
                    break;

                case ServiceValuesConstant.STUDENT_INFORMATION:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.profile));
                    break;

                case ServiceValuesConstant.EXEMPTIONANDSUSSPENDEDREASON:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.exemption_and_susspended_reason));
                    break;

                case ServiceValuesConstant.CUSTODY:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.student_custudinas));
                    break;

                case ServiceValuesConstant.STUDENT_SCHEDULE:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.schedual));
                    break;

                case ServiceValuesConstant.SUSSPENTION:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.suspension));
                    break;

                case ServiceValuesConstant.VIOLATION:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.student_violation));
                    break;

                case ServiceValuesConstant.EXAM_SCHEDULE:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.exam_schedual));
                    break;

                case ServiceValuesConstant.CHANGE_STATUS_REQUEST:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.change_status_request));
                    break;

                case ServiceValuesConstant.ABSENCES:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.absences));
                    break;

                case ServiceValuesConstant.PUNISHMENT:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.punishments));
                    break;

                case ServiceValuesConstant.STUDENT_PLAN:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.student_plan));
                    break;

                case ServiceValuesConstant.TRANSCRIPT:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.transcript));
                    break;

                case ServiceValuesConstant.ACADEMIC_TRANSACTION:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.academic_transaction));
                    break;

                case ServiceValuesConstant.RESULTS:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.cousre_result));
                    break;

                case ServiceValuesConstant.PAYMENT:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.e_payment));
                    break;

                case ServiceValuesConstant.UPDATE_STUDENT_INFO:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.update_profile));
                    break;

                case ServiceValuesConstant.MESSAGING:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.messaging));
                    break;

                case ServiceValuesConstant.STUDENT_HOMEWORKS:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.homework));
                    break;

                case ServiceValuesConstant.STUDY_FEES_CALC:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.calculation));
                    break;

                case ServiceValuesConstant.COURSE_WITHDRAWAL:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.course_withdrawal));
                    break;

                // Any code not listed above, including new service codes, gets the
                // withdrawal_courses icon instead of keeping the recycled row's old image.
                default:
                    serviceLogo.setImageDrawable(res.getDrawable(R.drawable.withdrawal_courses));
                    break;
            }
        }
    }

    /**
     * Plays an entry animation on every bind, including rebinds of a row that is already visible.
     */
    private void setAnimation(View viewToAnimate, int position){
        // The animation depends on whether the position is greater than the previous one. With
        // lastPosition 3, binding 4 picks up_from_bottom. Binding 2 instead, or binding 3 again,
        // picks down_from_top, because the test is strictly greater.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        viewToAnimate.startAnimation(animation);
        // Recording the bound position makes the next bind's direction relative to this one, which
        // tracks the scroll direction.
        lastPosition = position;
    }
}
