/*
 * Robolectric tests that drive the search flow the way a user does. open() launches the main
 * screen, fires the toolbar's flow item and follows into WorkFlowActivity. step() runs pending
 * main-looper work before it reads the fragment in container_fragment, and click() and list() look
 * up views in that current step. The tests cover moving forward and back, enabling the search
 * buttons, and finishing with RESULT_OK. The last test stops the shared TestApp backend so that a
 * page load fails.
 */
package help.get.gethelp;

import static help.get.gethelp.TestApp.texts;
import static help.get.gethelp.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import help.get.gethelp.app.searchflow.WorkFlowActivity;
import help.get.gethelp.app.searchflow.fragment.ChooseAdditionalServicesFragment;
import help.get.gethelp.app.searchflow.fragment.ChooseAdditionalServicesViewModel;
import help.get.gethelp.app.searchflow.fragment.ChooseFacilityStepFragment;
import help.get.gethelp.app.searchflow.fragment.ChooseFlowFragment;
import help.get.gethelp.app.searchflow.fragment.ChooseMainServicesFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class WorkFlowTest {

    /** Opens the flow as a user does: the main screen's toolbar menu item. */
    private static WorkFlowActivity open() {
        Activity main = StartTest.launch();
        // Runs the menu item as if the user selected it. Flag 0 asks for no extra behaviour.
        StartTest.binding(main).toolbar.toolbar.getMenu().performIdentifierAction(R.id.btn_flow, 0);
        // follow() waits until the flow's intent is started and returns the activity built from
        // it.
        return (WorkFlowActivity) StartTest.follow(main);
    }

    private static Fragment step(WorkFlowActivity flow) {
        // Committed fragment transactions run later on the main looper, so idling first makes the
        // lookup see the current step.
        shadowOf(Looper.getMainLooper()).idle();
        return flow.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }

    private static void click(WorkFlowActivity flow, int id) {
        step(flow).requireView().findViewById(id).performClick();
        // Idles again so the transaction started by the click is applied before the caller's next
        // lookup.
        step(flow);
    }

    private static RecyclerView list(WorkFlowActivity flow) {
        // Returns null when the current step has no recycler_view.
        return step(flow).requireView().findViewById(R.id.recycler_view);
    }

    @Test
    public void facilityFlowGoesStepByStepToItsEndAndBack() {
        WorkFlowActivity flow = open();
        assertTrue(step(flow) instanceof ChooseFlowFragment);

        click(flow, R.id.find_facilities_button);
        assertTrue(texts(flow).containsAll(List.of("Who needs services?", "Individual", "Family")));
        // search_button moves on to the next question rather than finishing the flow.
        click(flow, R.id.search_button);
        assertTrue(texts(flow).contains("Is anyone pregnant?"));

        click(flow, R.id.back_button);
        assertTrue(texts(flow).contains("Who needs services?"));
        // The first question's list is back with its two options, Individual and Family.
        assertEquals(2, list(flow).getAdapter().getItemCount());
        // System back on the first question returns to the choice of flow.
        flow.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(step(flow) instanceof ChooseFlowFragment);

        click(flow, R.id.find_facilities_button);
        click(flow, R.id.search_button);
        // The second search click, on the last question, ends the flow.
        click(flow, R.id.search_button);
        assertTrue(flow.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
    }

    @Test
    public void servicesStepsEnableSearchOnlyWithAChoiceAndOptionsToggle() {
        WorkFlowActivity flow = open();
        click(flow, R.id.find_facilities_button);
        MaterialButton option = list(flow).getChildAt(0).findViewById(R.id.button);
        // Clicking the option once changes its text colour and clicking it again restores it,
        // which shows that it toggles.
        int unchecked = option.getCurrentTextColor();
        option.performClick();
        assertNotEquals(unchecked, option.getCurrentTextColor());
        option.performClick();
        assertEquals(unchecked, option.getCurrentTextColor());
        flow.getOnBackPressedDispatcher().onBackPressed();

        click(flow, R.id.find_services_button);
        assertTrue(step(flow) instanceof ChooseMainServicesFragment);
        View search = step(flow).requireView().findViewById(R.id.search_button);
        // Search stays disabled until a main service tile is chosen.
        assertFalse(search.isEnabled());
        click(flow, R.id.showers_tile);
        assertTrue(search.isEnabled());
        click(flow, R.id.hot_meals_tile);
        // Choosing a second tile keeps search enabled.
        assertTrue(search.isEnabled());

        click(flow, R.id.additional_services_button);
        assertTrue(step(flow) instanceof ChooseAdditionalServicesFragment);
        // The rows load from the backend, so the test waits for more than one child before it
        // reads them.
        waitUntil(() -> list(flow).getChildCount() > 1);
        View additionalSearch = step(flow).requireView().findViewById(R.id.search_button);
        assertFalse(additionalSearch.isEnabled());
        // Choosing the first row is enough to enable search.
        list(flow).getChildAt(0).findViewById(R.id.button).performClick();
        assertTrue(additionalSearch.isEnabled());
        additionalSearch.performClick();
        assertTrue(flow.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
    }

    @Test
    public void additionalServicesPageThatFailedIsAskedForAgain() throws Exception {
        WorkFlowActivity flow = open();
        click(flow, R.id.find_services_button);
        ChooseAdditionalServicesViewModel services;
        // The backend is stopped before the additional services step opens, so its first page
        // request fails.
        TestApp.backend.stop();
        try {
            click(flow, R.id.additional_services_button);
            // The ViewModelProvider on the step fragment returns the ViewModel stored for that
            // fragment, and creates one if none is stored yet.
            services = new ViewModelProvider(step(flow)).get(ChooseAdditionalServicesViewModel.class);
            // There is no condition to wait on, so one second of real time lets the failing
            // request finish.
            TestApp.settle(1000);
        } finally {
            // The backend is static and shared by every test, so it is restarted even if the steps
            // above throw.
            TestApp.backend.start();
        }
        // getNextPage returns true here because the failed page is requested again, and its rows
        // then arrive.
        assertTrue(services.getNextPage());
        waitUntil(() -> list(flow).getChildCount() > 1);
    }
}
