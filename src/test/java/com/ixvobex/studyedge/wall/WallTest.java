/*
 * Tests the class wall screen under Robolectric, and its static helpers are reused by
 * PostDetailTest. openWall signs in through Host and opens the wall tab. ids, row and text read
 * the list through its adapter and views. refresh and tapTag call the app's listeners directly
 * instead of playing gestures. runLikeService runs the service the app started, and likes reads
 * the result back from the server. Each test starts from openWall and asserts on the server's
 * fixed posts: the first load shows five of them, with the pinned post first and the rest from the
 * highest id down.
 */
package com.ixvobex.studyedge.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.WallRequestServices;
import com.ixvobex.studyedge.model.wall.Post;
import com.ixvobex.studyedge.service.LikeService;
import com.ixvobex.studyedge.util.HashTagUtil;
import com.ixvobex.studyedge.view.activity.ImageViewerActivity;
import com.ixvobex.studyedge.view.activity.WebViewActivity;
import com.ixvobex.studyedge.view.adapter.WallAdapter;
import com.ixvobex.studyedge.view.fragment.CarouselFragment;
import com.ixvobex.studyedge.view.fragment.PostDetailFragment;
import com.ixvobex.studyedge.view.fragment.WallFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The class wall (jobs 08.x): pages, search and filter, likes, pins, attachments, post links. */
@RunWith(RobolectricTestRunner.class)
public class WallTest {

    public static WallFragment openWall(String user, String password) throws Exception {
        // The server must be up before signIn, which goes to it.
        Host.server();
        Host.signIn(user, password, 101);
        return openWallSignedIn();
    }

    public static WallFragment openWallSignedIn() throws Exception {
        Activity drawer = Host.launch();
        // The drawer's third section is the carousel holding the wall; the wall fragment is
        // reached through CarouselFragment's getter.
        drawer.findViewById(R.id.third_section).performClick();
        Host.settle();
        return ((CarouselFragment) ((FragmentActivity) drawer).getSupportFragmentManager()
                .findFragmentByTag("CarouselFragment")).getWallFragment();
    }

    public static List<Integer> ids(WallFragment wall) {
        List<Integer> ids = new ArrayList<>();
        for (Post post : ((WallAdapter) wall.getBinding().listWall.getAdapter()).getDataSet()) {
            // Entries with id 0 are left out, so the list holds only post ids; row uses an index
            // in it as the adapter position, which holds while no id-0 entry comes before the
            // post.
            if (post.getId() != 0) ids.add(post.getId());
        }
        return ids;
    }

    /** The row showing a post, scrolled into view. */
    public static View row(WallFragment wall, int postId) throws Exception {
        RecyclerView list = wall.getBinding().listWall;
        // indexOf gives -1 when the post is not in the loaded list, for example when a search
        // filtered it out, and the row lookup then fails.
        int position = ids(wall).indexOf(postId);
        // RecyclerView only has view holders for rows laid out on screen, so the row is scrolled
        // into view and laid out first.
        list.scrollToPosition(position);
        Host.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Pull to refresh: the app's refresh listener, as the swipe gesture calls it. */
    public static void refresh(WallFragment wall) throws Exception {
        // SwipeRefreshLayout has no public getter for its listener, so the private field is read
        // by reflection; calling onRefresh reloads as a swipe would, without the animation.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(wall.getBinding().srlMain)).onRefresh();
        Host.settle();
    }

    /** Runs the LikeService the app started, as the system would. */
    public static void runLikeService() throws Exception {
        // This pops the next started service, so each like needs its own call, made in the same
        // order as the taps.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LikeService.class.getName(), started.getComponent().getClassName());
        // handleIntent runs onHandleIntent on the test thread, so the server has the like when
        // this returns.
        LikeService service = Robolectric.buildIntentService(LikeService.class, started).create().handleIntent().get();
        // IntentService stops itself once its queue is empty; a service that stops itself drops the likes still queued.
        assertFalse(shadowOf(service).isStoppedBySelf());
        Host.settle();
    }

    public static List<Integer> likes(StubServer server, int postId) {
        List<Integer> out = new ArrayList<>();
        JsonArray likes = server.post(postId).getAsJsonArray("likes");
        // A post without a likes array gives an empty list.
        if (likes != null) likes.forEach(e -> out.add(e.getAsInt()));
        return out;
    }

    public static String dialogTexts() {
        Dialog dialog = Host.dialog();
        // Without a dialog this gives "", so the contains checks fail instead of throwing;
        // otherwise it is every text in the dialog's window.
        return dialog == null ? "" : Host.texts(dialog.getWindow().getDecorView()).toString();
    }

    /** Taps a #tag in a post's text, as LinkMovementMethod hands the tap to the tag's span. */
    public static void tapTag(View row, String tag) throws Exception {
        TextView view = row.findViewById(R.id.txtv_post_text);
        // Example: in "Compare #4 with #99 and #algebra", "#4" starts at 8, so the span is looked
        // for over 8 to 10, and the first HashTagUtil span found there gets the tap.
        Spanned text = (Spanned) view.getText();
        int start = text.toString().indexOf(tag);
        text.getSpans(start, start + tag.length(), HashTagUtil.class)[0].onClick(view);
        Host.settle();
    }

    public static Fragment shownPost(WallFragment wall) {
        // Null while no post detail is open, which tapTag's checks rely on.
        return wall.getChildFragmentManager().findFragmentByTag("PostCommentFragment");
    }

    public static void scrollToEnd(WallFragment wall) throws Exception {
        RecyclerView list = wall.getBinding().listWall;
        // Scrolling to the last row starts loading the next page; a second of looper time lets
        // that load finish before the list is read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.settle();
    }

    @Test
    public void browseTheWallInPagesPullToRefreshAndEmptyView() throws Exception {
        WallFragment wall = openWall("ana.lopez", "algebra1");
        RecyclerView list = wall.getBinding().listWall;
        // Post 1 leads as the pinned post; 3 is absent because it is a reply to 2, not a wall
        // post.
        assertEquals(List.of(1, 7, 6, 5, 4), ids(wall));
        assertTrue(Host.texts(list).contains("Welcome to the Algebra 1 wall! Ask your questions here."));

        scrollToEnd(wall);
        // The second scroll adds nothing, so the data ends at 2; the refresh then brings back only
        // the first page.
        assertEquals(List.of(1, 7, 6, 5, 4, 2), ids(wall));
        scrollToEnd(wall);
        assertEquals(List.of(1, 7, 6, 5, 4, 2), ids(wall));
        assertEquals("How do I solve 2x + 3 = 11?", text(row(wall, 2), R.id.txtv_post_text));

        refresh(wall);
        assertEquals(List.of(1, 7, 6, 5, 4), ids(wall));
    }

    @Test
    public void searchTheWallAndShowOnlyUnansweredPosts() throws Exception {
        WallFragment wall = openWall("ana.lopez", "algebra1");
        SearchView search = wall.getBinding().svSearchWall;
        search.setQuery("?", true);
        Host.settle();
        // "?" matches 6, 5, 4 and 2, and scrolling loads no more matches.
        assertEquals(List.of(6, 5, 4, 2), ids(wall));
        scrollToEnd(wall);
        assertEquals(List.of(6, 5, 4, 2), ids(wall));

        shadowOf(wall.getActivity()).clickMenuItem(R.id.filter_unanswered);
        Host.settle();
        // The unanswered filter drops 2, the only one of these with a reply.
        assertEquals(List.of(6, 5, 4), ids(wall));

        search.setQuery("no such words", true);
        Host.settle();
        assertEquals(View.VISIBLE, wall.getBinding().emptyView.getVisibility());

        search.findViewById(R.id.search_close_btn).performClick();
        Host.settle();
        // Closing the search hides the empty view and brings back the whole first page.
        assertEquals(View.GONE, wall.getBinding().emptyView.getVisibility());
        assertEquals(List.of(1, 7, 6, 5, 4), ids(wall));
        shadowOf(wall.getActivity()).clickMenuItem(R.id.filter_all);
        Host.settle();
        assertEquals(List.of(1, 7, 6, 5, 4), ids(wall));
    }

    @Test
    public void likeAndUnlikeAPostAndSeeWhoLikedIt() throws Exception {
        StubServer server = Host.server();
        WallFragment wall = openWall("ana.lopez", "algebra1");
        row(wall, 1).findViewById(R.id.ll_like).performClick();
        runLikeService();
        // 1001 is this student's id in the like list.
        assertEquals(List.of(1001), likes(server, 1));

        // Refreshing first shows that the like state and counter come back from the server, not
        // only from the tapped row.
        refresh(wall);
        View row = row(wall, 1);
        assertEquals("Unlike", text(row, R.id.txtv_like));
        assertEquals("1", text(row, R.id.txtv_like_counter));
        // Tapping the counter opens a dialog naming who liked the post.
        row.findViewById(R.id.txtv_like_counter).performClick();
        Host.settle();
        assertTrue(dialogTexts(), dialogTexts().contains("Ana Lopez"));
        Host.dialog().dismiss();

        row.findViewById(R.id.ll_like).performClick();
        runLikeService();
        assertEquals(List.of(), likes(server, 1));
        // The row is looked up again after the unlike to see the text it was rebound with.
        assertEquals("Like", text(row(wall, 1), R.id.txtv_like));
    }

    @Test
    public void teacherPinsUnpinsAndDeletesPosts() throws Exception {
        StubServer server = Host.server();
        WallFragment wall = openWall("mr.chen", "teach123");
        row(wall, 7).findViewById(R.id.btn_pin_delete).performClick();
        Host.dialog().findViewById(R.id.btn_pin_post).performClick();
        Host.settle();
        // Only one post may be pinned, and 1 already is, so pinning 7 is refused until 1 is
        // unpinned.
        assertTrue(dialogTexts(), dialogTexts().contains("No more than 1 post can be pinned. Unpin the pinned post first."));
        Host.dialog().dismiss();

        row(wall, 1).findViewById(R.id.btn_pin_delete).performClick();
        assertEquals("Unpin post", text(Host.dialog().getWindow().getDecorView(), R.id.txtv_pin_or_unpin_label));
        Host.dialog().findViewById(R.id.btn_pin_post).performClick();
        Host.settle();
        row(wall, 7).findViewById(R.id.btn_pin_delete).performClick();
        Host.dialog().findViewById(R.id.btn_pin_post).performClick();
        Host.settle();
        assertEquals(1, server.post(7).get("sticky").getAsInt());
        // Example: with 7 pinned and 1 not, 7 leads and the rest follow from the highest id down,
        // so 2 comes into the first five and 1 moves past them.
        assertEquals(List.of(7, 6, 5, 4, 2), ids(wall));

        row(wall, 6).findViewById(R.id.btn_pin_delete).performClick();
        Host.dialog().findViewById(R.id.btn_delete_post).performClick();
        Host.settle();
        assertTrue(server.post(6).has("deleted"));
        assertEquals(List.of(7, 5, 4, 2), ids(wall));
        // The server marks 6 as deleted and the list drops it.
        assertEquals("Post deleted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openADocumentAndAnImageAttachedToPosts() throws Exception {
        WallFragment wall = openWall("ana.lopez", "algebra1");
        Activity drawer = wall.getActivity();
        row(wall, 1).findViewById(R.id.txtv_document_name).performClick();
        Activity document = Host.follow(drawer);
        assertTrue(document instanceof WebViewActivity);
        String pdf = Host.server().baseUrl() + "media/wall_guidelines.pdf";
        assertEquals(pdf, document.getIntent().getStringExtra("pdf_url"));
        // The document view loads a page that takes the PDF address as its url parameter, so the
        // loaded URL ends with "url=" followed by it.
        assertTrue(shadowOf((WebView) document.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("url=" + pdf));

        row(wall, 5).findViewById(R.id.imgv_posted_image).performClick();
        Activity image = Host.follow(drawer);
        assertTrue(image instanceof ImageViewerActivity);
        assertEquals(Host.server().baseUrl() + "media/post_5.png", image.getIntent().getStringExtra("imgUrl"));
        Host.settle();
        // A hidden progress bar and no toast show the image loaded without error.
        assertEquals(View.GONE, image.findViewById(R.id.progressPhoto).getVisibility());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void jumpToAReferencedPostByItsNumber() throws Exception {
        WallFragment wall = openWall("ana.lopez", "algebra1");
        // Post 6's text refers to post 2 as "#2", and the tap opens its detail with its reply.
        tapTag(row(wall, 6), "#2");
        PostDetailFragment detail = (PostDetailFragment) shownPost(wall);
        assertEquals("How do I solve 2x + 3 = 11?", detail.getBinding().txtvPostText.getText().toString());
        assertTrue(Host.texts(detail.getBinding().rvComments).contains("Subtract 3 from both sides, then divide by 2: x = 4."));
    }

    @Test
    public void postNumberLinksOpenFromTheListOrTheServerAndWordsAreNoLinks() throws Exception {
        WallFragment wall = openWall("ana.lopez", "algebra1");
        // The new post gets id 10 and shows on the wall after the refresh below.
        WallRequestServices.getInstance().makePost(11, "Compare #4 with #99 and #algebra", 101, null, null, 1001, null,
                wall.getActivity(), (context, response) -> { });
        Host.settle();
        refresh(wall);
        tapTag(row(wall, 10), "#algebra");
        // A word tag such as #algebra opens no post and shows no dialog.
        assertNull(shownPost(wall));
        assertNull(Host.dialog());

        tapTag(row(wall, 10), "#99");
        // 99 is no post's id, so the tap only shows a dialog.
        assertTrue(dialogTexts(), dialogTexts().contains("No post found with id 99"));
        Host.dialog().dismiss();

        tapTag(row(wall, 10), "#4");
        assertNull(Host.dialog());
        // The detail fragment gets the post in its arguments under "postToComment".
        assertEquals(4, ((Post) shownPost(wall).getArguments().getSerializable("postToComment")).getId());
    }

    @Test
    public void othersLikesDoNotShowAsMine() throws Exception {
        WallFragment wall = openWall("ana.lopez", "algebra1");
        wall.getBinding().svSearchWall.setQuery("solve", true);
        Host.settle();
        assertEquals("Like", text(row(wall, 2), R.id.txtv_like));
        // Post 2 has two likes, none of them this user's, so the row still offers "Like".
        assertEquals("2", text(row(wall, 2), R.id.txtv_like_counter));
    }

    @Test
    public void aWallReplyWithAnErrorShowsTheServersMessage() throws Exception {
        StubServer server = Host.server();
        WallFragment wall = openWall("ana.lopez", "algebra1");
        // After the reset the wall request gets an error reply, and the dialog shows the server's
        // message.
        server.reset();
        refresh(wall);
        assertTrue(dialogTexts(), dialogTexts().contains("Your session has ended. Please log in again."));
        // The refresh spinner must stop on an error reply too.
        assertFalse(wall.getBinding().srlMain.isRefreshing());
    }
}
