/*
 * Flattens a VideoResponse tree of folders and nested children into one list of SearchableItem
 * rows on a background thread, with listener callbacks around the work. onPreExecute notifies the
 * listener on the UI thread, doInBackground walks the tree depth first through addFolder and the
 * recursive addChildren, and onPostExecute passes the list and the saved context to the listener
 * before clearing the context reference. Items whose type is in allowedTypes are added and their
 * children walked; type 1 entries are not added, but their children still are; any other type is
 * skipped along with its subtree.
 */
package com.ixvobex.studyedge.util;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.common.util.ArrayUtils;
import com.ixvobex.studyedge.model.studyedge.model.video.VideoResponse;
import com.ixvobex.studyedge.model.videos.Child;
import com.ixvobex.studyedge.model.videos.SearchableItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class CreatePlainVideosSEObject extends AsyncTask<VideoResponse, Void, ArrayList<SearchableItem>> {

    /**
     * Keeps the caller's context until onPostExecute, which then sets it to null so the completed
     * task drops its reference.
     */
    private final AtomicReference<Context> mRelatedContext = new AtomicReference<>();
    private CreatePlainVideosObjectEvents mListener;

    public CreatePlainVideosSEObject(Context mContext, CreatePlainVideosObjectEvents mListener) {
        this.mListener = mListener;
        mRelatedContext.set(mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mListener.onPreEncoding(mRelatedContext.get());
    }

    @Override
    protected ArrayList<SearchableItem> doInBackground(VideoResponse... videos) {
        // Only the first VideoResponse argument is read; extra arguments are ignored.
        addFolder(videos[0]);
        // Returns the instance field directly; since an AsyncTask can be executed only once, the
        // list holds exactly one walk's results.
        return searchableItems;
    }

    @Override
    protected void onPostExecute(ArrayList<SearchableItem> strings) {
        super.onPostExecute(strings);
        mListener.onPostEncoding(mRelatedContext.get(), strings);
        mRelatedContext.set(null);
    }

    public interface CreatePlainVideosObjectEvents {
        void onPreEncoding(Context context);
        void onPostEncoding(Context context, ArrayList<SearchableItem> plainVideos);
    }
    int[] allowedTypes = new int[]{3, 4, 6, 8};

    private final ArrayList<SearchableItem> searchableItems = new ArrayList<>();

    private void addFolder(VideoResponse videos) {
        // A null or empty folder list produces an empty result instead of an error.
        if (videos.getFolders() != null && videos.getFolders().size() > 0) {
            for (int i = 0; i < videos.getFolders().size(); i++) {
                if (ArrayUtils.contains(allowedTypes, videos.getFolders().get(i).getResourceTypeId())) {
                    SearchableItem searchableItem = new SearchableItem();
                    searchableItem.setId(videos.getFolders().get(i).getId());
                    searchableItem.setIconId(videos.getFolders().get(i).getIconId());
                    searchableItem.setDisplayName(videos.getFolders().get(i).getDisplayName());
                    searchableItem.setResourceTypeId(videos.getFolders().get(i).getResourceTypeId());
                    searchableItem.setSectionId(videos.getFolders().get(i).getSectionId());
                    searchableItem.setDesmosLink(videos.getFolders().get(i).getDesmosLink());
                    searchableItem.setAnnouncementText(videos.getFolders().get(i).getAnnouncementText());
                    searchableItem.setUrl(videos.getFolders().get(i).getUrl());
                    searchableItems.add(searchableItem);

                    if (videos.getFolders().get(i).getChildren() != null && videos.getFolders().get(i).getChildren().size() > 0) {
                        // A folder without a section id passes 0 down, so every descendant row
                        // gets that folder's section id or 0.
                        addChildren(videos.getFolders().get(i).getChildren(), videos.getFolders().get(i).getSectionId() != null ? videos.getFolders().get(i).getSectionId() : 0);
                    }
                } else if (1 == videos.getFolders().get(i).getResourceTypeId()) {
                    if (videos.getFolders().get(i).getChildren() != null && videos.getFolders().get(i).getChildren().size() > 0) {
                        addChildren(videos.getFolders().get(i).getChildren(), videos.getFolders().get(i).getSectionId() != null ? videos.getFolders().get(i).getSectionId() : 0);
                    }
                }
            }
        }
    }

    private void addChildren(List<Child> children, int sectionId) {
        for (int i = 0; i < children.size(); i++) {
            if (ArrayUtils.contains(allowedTypes, children.get(i).getResourceTypeId())) {
                SearchableItem searchableItem = new SearchableItem();
                // Children use their alias id when present; for example aliasId 42 and id 7 give
                // an item with id 42, whereas folders always keep their own id.
                searchableItem.setId(children.get(i).getAliasId() == null ? children.get(i).getId() : children.get(i).getAliasId());
                searchableItem.setIconId(children.get(i).getIconId());
                searchableItem.setDisplayName(children.get(i).getDisplayName());
                searchableItem.setResourceTypeId(children.get(i).getResourceTypeId());
                // Children take the section id inherited from their top-level folder, not one of
                // their own.
                searchableItem.setSectionId(sectionId);
                searchableItem.setDesmosLink(children.get(i).getDesmosLink());
                searchableItem.setAnnouncementText(children.get(i).getAnnouncementText());
                searchableItem.setUrl(children.get(i).getUrl());
                searchableItems.add(searchableItem);

                if (children.get(i).getChildren() != null && children.get(i).getChildren().size() > 0) {
                    addChildren(children.get(i).getChildren(), sectionId);
                }
            } else if (1 == children.get(i).getResourceTypeId()) {
                if (children.get(i).getChildren() != null && children.get(i).getChildren().size() > 0) {
                    addChildren(children.get(i).getChildren(), sectionId);
                }
            }
        }
    }
}
