/*
 * Checks that AdManager.isPrivacyDenied treats privacy as denied for a new manager until the agent
 * for this application records acceptance, after which a newly built manager reports it as
 * allowed.
 */
package com.ads.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.agent.BaseAgent;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void privacyCountsAsDeniedUntilTheUserAgrees() {
        assertTrue(AdManager.isPrivacyDenied(new AdManager()));

        // The acceptance is recorded on the agent that getInstance returns for the application,
        // and the check on the second manager reads that state.
        BaseAgent.getInstance(RuntimeEnvironment.getApplication()).accept();

        assertFalse(AdManager.isPrivacyDenied(new AdManager()));
    }
}
