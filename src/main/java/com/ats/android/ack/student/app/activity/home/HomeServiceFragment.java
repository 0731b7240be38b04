/*
 * Shows one category's services as a vertical list, or a no-data message when the list is empty.
 * HomeActivityNew creates it with newInstance and then setCategoryServices. onCreateView builds
 * the ServiceAdapter once per instance, from the field or, for a fragment the system recreated,
 * from the argument bundle. It also sets the whole window's layout direction from the app
 * language.
 */
package com.ats.android.ack.student.app.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;

import java.util.ArrayList;
import java.util.List;

public class HomeServiceFragment extends Fragment {
    protected List<UserServicesBean> categoryServices;
    protected UserSession userSession;
    protected RecyclerView recyclerView;
    protected TextView noDataMsg;
    /**
     * Kept across view recreation, so returning to the tab reuses the same adapter and its list.
     */
    ServiceAdapter adapter;
    protected LinearLayoutManager layoutManager;

    public HomeServiceFragment() {

    }

    /**
     * The services arrive later through setCategoryServices, which keeps them in the argument
     * bundle too.
     */
    public static HomeServiceFragment newInstance() {
        HomeServiceFragment fragment = new HomeServiceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCategoryServices(List<UserServicesBean> categoryServices) {
        this.categoryServices = categoryServices;
        // getArguments is non-null only because newInstance sets an empty bundle; on a fragment
        // made with the bare constructor this line throws NullPointerException. The list is copied
        // into an ArrayList because the bundle stores it as Serializable.
        getArguments().putSerializable("CATEGORY_SERVICES", new ArrayList<>(categoryServices));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        userSession = new UserSession(getContext());
        // Language 1 gives right-to-left and any other value left-to-right.
        int direction = userSession.retrieveAppLang() == 1 ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
        // The direction is set on the activity's decor view, so it affects the whole window, not
        // just this fragment.
        getActivity().getWindow().getDecorView().setLayoutDirection(direction);

        noDataMsg = view.findViewById(R.id.no_list_msg);
        noDataMsg.setVisibility(View.GONE);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        if (adapter == null) {
            // A fragment restored by the fragment manager takes its services from its arguments.
            // Null when the services were never set; it then shows an empty list.
            if (categoryServices == null) {
                categoryServices = (List<UserServicesBean>) getArguments().getSerializable("CATEGORY_SERVICES");
            }
            if (categoryServices == null) {
                categoryServices = new ArrayList<>();
            }
            // The adapter gets its own copy, so later changes to categoryServices do not reach the
            // list on screen.
            adapter = new ServiceAdapter(getContext(), userSession, new ArrayList<>(categoryServices));
        }
        // Rechecked on every view creation, so the message follows the adapter's current item
        // count.
        if (adapter.getItemCount() == 0) {
            noDataMsg.setVisibility(View.VISIBLE);
        } else {
            noDataMsg.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(adapter);
        return view;
    }
}
