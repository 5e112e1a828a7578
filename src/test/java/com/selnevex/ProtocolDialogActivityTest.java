/*
 * Calls the agreement dialog activity's handlers directly, without running its lifecycle. A click
 * on a view tagged 2 must report acceptance to the agent's listener exactly once and finish the
 * activity. The back key must be consumed without finishing it.
 */
package com.selnevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.agent.BaseAgent;

@RunWith(RobolectricTestRunner.class)
public class ProtocolDialogActivityTest {

    @Test
    public void agreeingTellsTheListenerAndClosesTheDialog() {
        // get() returns the constructed activity without calling onCreate, so the handlers run on
        // a bare instance.
        ProtocolDialogActivity activity = Robolectric.buildActivity(ProtocolDialogActivity.class).get();
        final List<String> answers = new ArrayList<>();
        // Replacing the listener on the agent for this context lets the test record which callback
        // the activity fires.
        BaseAgent.getInstance(activity).agreementListener = new BaseAgent.AgreementListener() {
            @Override
            public void onAccept() {
                answers.add("accept");
            }

            @Override
            public void onReject() {
                answers.add("reject");
            }
        };
        View agree = new View(activity);
        // The activity chooses its action from the tag, not the view; in this test's assertions, 2
        // means agree.
        agree.setTag(2);

        activity.onClick(agree);

        assertEquals(1, answers.size());
        assertEquals("accept", answers.get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBackKeyDoesNotLeaveTheAgreement() {
        ProtocolDialogActivity activity = Robolectric.buildActivity(ProtocolDialogActivity.class).get();

        // Returning true marks the key as handled, so the default back handling, which would
        // finish the activity, does not run.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
    }
}
