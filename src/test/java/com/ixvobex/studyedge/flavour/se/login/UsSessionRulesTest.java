/*
 * Feeds hand-written JSON replies to SessionParserUtil.parseUsSession and checks the session and
 * errors it builds, then checks how SubjectMapper.fromSus turns Su records into Subject objects.
 * Each test builds its own input inline, so no state is shared between tests.
 */
package com.ixvobex.studyedge.flavour.se.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvobex.studyedge.model.BasicSE;
import com.ixvobex.studyedge.model.login.Data;
import com.ixvobex.studyedge.model.login.Errors;
import com.ixvobex.studyedge.model.studyedge.model.us.P;
import com.ixvobex.studyedge.model.studyedge.model.us.Su;
import com.ixvobex.studyedge.model.subject.Subject;
import com.ixvobex.studyedge.util.SessionParserUtil;
import com.ixvobex.studyedge.util.SubjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the US-institution sign-in rests on: the hand-parsed US session and the subject mapping. */
@RunWith(RobolectricTestRunner.class)
public class UsSessionRulesTest {

    /**
     * Wraps an errors fragment in a reply whose data is null, so only the errors branch is
     * exercised; passing the text null makes the errors value a JSON null.
     */
    private static Errors errors(String json) throws JSONException {
        return SessionParserUtil.parseUsSession("{\"data\":null,\"errors\":" + json + "}").getErrors();
    }

    @Test
    public void usSessionSortsSubjectsByNameAndReadsAnEmptyErrorsObjectAsNone() throws Exception {
        // Statistics comes first in the input under key 1, yet the assertions expect Calculus 1 at
        // index 0, so the subject list is ordered by name, not by key; the empty errors object is
        // expected to come back as null.
        BasicSE<Data> se = SessionParserUtil.parseUsSession("{\"data\":{\"isGuest\":true,\"userInfo\":{\"useraccount_id\":7,\"first_name\":\"Liam\"},"
                + "\"subjects\":{\"1\":{\"id\":1,\"name\":\"Statistics\",\"professors\":{\"x\":{\"id\":801,\"first_name\":\"Ada\"}}},"
                + "\"2\":{\"id\":2,\"name\":\"Calculus 1\",\"professors\":null}}},\"errors\":{}}");

        assertNull(se.getErrors());
        assertTrue(se.getData().isGuest());
        assertEquals(7, se.getData().getUserInfo().getUseraccountId());
        assertEquals("Calculus 1", se.getData().getSubjects().get(0).getName());
        // A null professors value stays null instead of becoming an empty list.
        assertNull(se.getData().getSubjects().get(0).getProfessors());
        // The professors object keyed x is read into a list, so its only professor sits at index 0
        // with id 801.
        assertEquals(801, se.getData().getSubjects().get(1).getProfessors().get(0).getId());
    }

    @Test
    public void usErrorsKeepTheFirstKindOnlyAndFallBackToDefaults() throws Exception {
        // Both a user error and access_denied are present; only the first kind, the user error,
        // survives, and access_denied comes back null.
        Errors user = errors("{\"user\":{\"id\":\"L031\",\"msg\":\"Use your college email.\"},\"access_denied\":\"no\"}");
        assertEquals("L031", user.getUser().getId());
        assertNull(user.getAccessDenied());
        assertEquals("Inactive", errors("{\"access_denied\":\"Inactive\"}").getAccessDenied());
        // Null id and msg are replaced by the defaults Heads Up! and Please try again!.
        Errors generic = errors("{\"id\":null,\"msg\":null}");
        assertEquals("Heads Up!", generic.getId());
        assertEquals("Please try again!", generic.getMsg());
        // An errors value of literal null yields no Errors object at all.
        assertNull(errors("null"));
    }

    /**
     * A reply with no errors key is refused with JSONException rather than parsed as having no
     * errors.
     */
    @Test(expected = JSONException.class)
    public void aReplyWithoutErrorsIsRefused() throws Exception {
        SessionParserUtil.parseUsSession("{\"data\":null}");
    }

    @Test
    public void subjectMapperKeepsOrderFlagsAndProfessorsAndLeavesMissingFieldsUnset() {
        HashMap<Integer, P> professors = new HashMap<>();
        professors.put(0, new P("Ada", "Lovelace", 801L));
        // Output order follows input order; the assertions tie the fifth Su argument to
        // isHighSchool and the sixth to hasGreenDot.
        ArrayList<Subject> subjects = SubjectMapper.fromSus(new ArrayList<>(Arrays.asList(
                new Su(602L, null, "Statistics", null, 0, 1), new Su(601L, professors, "Calculus 1", "MAC2311", 1, 0),
                new Su(null, null, null, null, null, null))));

        assertEquals(602, subjects.get(0).getId());
        assertEquals(1, (int) subjects.get(0).getHasGreenDot());
        assertNull(subjects.get(0).getP());
        assertEquals(1, (int) subjects.get(1).isHighSchool());
        assertEquals(801L, (long) subjects.get(1).getP().get(0).getI());
        // The all-null record maps to id 0, while its name and green-dot flag stay null.
        assertEquals(0, subjects.get(2).getId());
        assertNull(subjects.get(2).getName());
        assertNull(subjects.get(2).getHasGreenDot());
    }
}
