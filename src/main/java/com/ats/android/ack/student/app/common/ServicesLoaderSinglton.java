/*
 * Lazily creates one shared loader that turns the raw service list into EnableServiceEntity items
 * and later filters them by category. Call loadEnableServices first to fill the shared list, then
 * getEnabledServices once for each category letter. Both methods read the actor type from the
 * UserSession that was created alongside the instance.
 */
package com.ats.android.ack.student.app.common;

import android.content.Context;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.login.EnableServiceEntity;
import com.ats.android.ack.student.app.entity.login.ServicesEntity;

import java.util.ArrayList;
import java.util.List;

public class ServicesLoaderSinglton {


    /**
     * Static fields set only on the first getInstance call and kept for the whole process.
     */
    private static ServicesLoaderSinglton servicesSinglton = null;
    private static Context mContext;
    private static UserSession userPref;
    /**
     * Starts empty, so getEnabledServices returns at most the synthetic student-id entry until
     * loadEnableServices has run.
     */
    private List<EnableServiceEntity> listOfEnabledServices = new ArrayList<>();

    //service name strings
    private String servicesArrayStudent[];
    private String servicesArrayInstructor[];


    private ServicesLoaderSinglton() {}

    /**
     * Synchronized, so concurrent first calls build only one instance. Only the first caller's
     * context is stored; the context passed on later calls is ignored.
     */
    public static synchronized ServicesLoaderSinglton getInstance(Context context){
        if (servicesSinglton == null) {
            servicesSinglton = new ServicesLoaderSinglton();
            mContext = context;
            userPref = new UserSession(mContext);
        }
        return servicesSinglton;
    }


    /**
     * Returns a new list on every call. It starts with a synthetic entry for 'p' when the user is
     * a student, then adds each loaded entity whose category equals categoryType and whose enable
     * flag is set. For example, 'a' with loaded absences (enabled) and punishment (disabled)
     * returns only the absences entry.
     */
    public List<EnableServiceEntity> getEnabledServices(char categoryType){
        List<EnableServiceEntity> catedoryEnebledServices = new ArrayList<>();

        if(categoryType == 'p' && userPref.retrieveAliveUserDataActorType() == Constant.ACTOR_TYPE.STUDENT.actorType)
        {
            // This entry does not come from the server list and is never stored in
            // listOfEnabledServices; it is rebuilt on each call.
            EnableServiceEntity enableServiceEntityTemp = new EnableServiceEntity();
            enableServiceEntityTemp.setServiceDesc(mContext.getString(R.string.student_id));
            enableServiceEntityTemp.setServiceIndex(ServiceValuesConstant.STUDENT_ID);
            catedoryEnebledServices.add(enableServiceEntityTemp);
        }


        for(EnableServiceEntity enableServiceEntity : listOfEnabledServices)
            if(enableServiceEntity.getCategoryType() == categoryType)
                if(enableServiceEntity.isEnable())
                    catedoryEnebledServices.add(enableServiceEntity);

        return catedoryEnebledServices;
    }


    /*
    * Converts the list of services into enabled service entities, setting the service index,
    * service desc and the enabled property, and fills the dataset listOfEnabledServices.
    * */
    public List<EnableServiceEntity> loadEnableServices(List<ServicesEntity> servicesEntities) {

        // Both arrays are read again on each load; the student array needs at least 18 entries,
        // because the RESULTS case reads index 17.
        servicesArrayStudent = mContext.getResources().getStringArray(R.array.services_array_student);;
        servicesArrayInstructor = mContext.getResources().getStringArray(R.array.services_array_instructor);;


        // Replaces any earlier result, and the returned reference is the same list that
        // getEnabledServices filters.
        listOfEnabledServices = new ArrayList();

        for (ServicesEntity servicesEntity : servicesEntities) {
            EnableServiceEntity enableServiceEntity = new EnableServiceEntity();
            // The enabled text is parsed as an integer: "1" gives true, any other number gives
            // false, and non-numeric or null text throws NumberFormatException and stops the load.
            enableServiceEntity.setEnable(Integer.parseInt(servicesEntity.getEnabled()) == 1 ? true : false);

            // The actor type is read again for each entry.
            if (userPref.retrieveAliveUserDataActorType() == Constant.ACTOR_TYPE.STUDENT.actorType) {

                // Example: id "308" with enabled "1" becomes category 'a', student description at
                // index 0, index 308, enabled. An id with no case, such as "310", skips every
                // setter in the switch.
                switch (Integer.parseInt(servicesEntity.getServiceId())) {
                    // student cases
                    case ServiceValuesConstant.STUDENT_INFORMATION: {
                        enableServiceEntity.setCategoryType('p');
                        enableServiceEntity.setServiceDesc(servicesArrayStudent[4]);
                        enableServiceEntity.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
                        break;
                    }
                    case ServiceValuesConstant.ABSENCES: {
                        enableServiceEntity.setCategoryType('a');
                        enableServiceEntity.setServiceDesc(servicesArrayStudent[0]);
                        enableServiceEntity.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
                        break;
                    }
                    case ServiceValuesConstant.PUNISHMENT: {
                        enableServiceEntity.setCategoryType('a');
                        enableServiceEntity.setServiceDesc(servicesArrayStudent[1]);
                        enableServiceEntity.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
                        break;
                    }
                    case ServiceValuesConstant.TRANSCRIPT: {
                        enableServiceEntity.setCategoryType('a');
                        enableServiceEntity.setServiceDesc(servicesArrayStudent[9]);
                        enableServiceEntity.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
                        break;
                    }
                    case ServiceValuesConstant.ENTERED_ACADEMIC_TRANSACTIONS: {
                        enableServiceEntity.setCategoryType('a');
                        enableServiceEntity.setServiceDesc(servicesArrayStudent[10]);
                        enableServiceEntity.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
                        break;
                    }
                    case ServiceValuesConstant.ACADEMIC_TRANSACTION: {
                        enableServiceEntity.setCategoryType('a');
                        enableServiceEntity.setServiceDesc(servicesArrayStudent[6]);
                        enableServiceEntity.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId())); //312
                        break;
                    }
                    case ServiceValuesConstant.RESULTS: {
                        enableServiceEntity.setCategoryType('r');
                        enableServiceEntity.setServiceDesc(servicesArrayStudent[17]);
                        enableServiceEntity.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
                        break;
                    }
                    case ServiceValuesConstant.COURSE_WITHDRAWAL: {
                        enableServiceEntity.setCategoryType('a');
                        enableServiceEntity.setServiceDesc(servicesArrayStudent[13]);
                        enableServiceEntity.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId())); //346
                        break;
                    }
                    default:
                        break;
                }

            } else if (userPref.retrieveAliveUserDataActorType() == Constant.ACTOR_TYPE.INSTRUCTOR.actorType) {
                // no instructor services are mapped
            }
            // Every entry is added, including unmatched ids and all entries for an instructor;
            // those keep the entity's default category, description and index, and only the enable
            // flag is set.
            listOfEnabledServices.add(enableServiceEntity);
        }
        return listOfEnabledServices;
    }
}
