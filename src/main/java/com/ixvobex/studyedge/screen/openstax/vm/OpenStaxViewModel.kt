/*
 * Parses the OpenStax JSON into view objects and flattens the nested item tree into lists for the
 * adapters. parseData reports loading, success or error on one LiveData. createDataAdapter must
 * run before the flatten helpers, since it creates the shared firstLevel and secondLevel lists
 * that they append to. Main titles become header rows followed by their children, while other
 * items carry all their descendants as one flat list.
 */
package com.ixvobex.studyedge.screen.openstax.vm

import android.content.Context
import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.ixvobex.studyedge.model.dataobject.dto.OpenStaxDto
import com.ixvobex.studyedge.util.StringUtility
import com.ixvobex.studyedge.viewobject.ItemVo
import com.ixvobex.studyedge.viewobject.OpenStaxVo
import com.ixvobex.studyedge.viewobject.OpenStaxVoMapper
import com.ixvobex.studyedge.viewobject.ViewObject

import io.reactivex.disposables.Disposable

class OpenStaxViewModel : ViewModel(), OpenStaxContract.ViewModel {
    private var openStaxSource: MutableLiveData<ViewObject<OpenStaxVo>>? = MutableLiveData()
    private var itemClickedSource: MutableLiveData<ItemVo>? = MutableLiveData()
    private var dataAdapterSource: MutableLiveData<List<ItemVo>>? = MutableLiveData()
    private var hostDataSource: MutableLiveData<String>? = MutableLiveData()
    private var parseDataDisposable: Disposable? = null
    /**
     * Shared by the recursive flatten calls; reset for each first-level item so each entry gets
     * its own list.
     */
    private lateinit var secondLevel: ArrayList<ItemVo>
    private lateinit var firstLevel: ArrayList<ItemVo>

    override fun onCleared() {
        // Nulling the sources makes later setters no-ops and makes the getters hand out detached
        // LiveData.
        super.onCleared()
        openStaxSource = null
        parseDataDisposable?.dispose()
        itemClickedSource = null
        dataAdapterSource = null
    }

    override fun getOpenStaxLiveData(): MutableLiveData<ViewObject<OpenStaxVo>> {
        return openStaxSource ?: MutableLiveData<ViewObject<OpenStaxVo>>()
    }

    override fun getItemClickedLiveData(): MutableLiveData<ItemVo> {
        return itemClickedSource ?: MutableLiveData<ItemVo>()
    }

    override fun getDataAdapter(): MutableLiveData<List<ItemVo>> {
        return dataAdapterSource ?: MutableLiveData<List<ItemVo>>()
    }

    override fun getHostData(): MutableLiveData<String> {
        return hostDataSource ?: MutableLiveData<String>()
    }

    override fun onBookTitleClick(data: ItemVo) {
        itemClickedSource?.setValue(data)
    }

    override fun setHost(host: String?) {
        // On KitKat the host is loaded over plain http
        var host = host
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            host = host?.replace("https", "http")
        }
        hostDataSource?.value = host
    }

    override fun parseData(contentJson: String?) {
        val gson = GsonBuilder().create()
        // Loading is emitted first; for null or empty JSON nothing else follows.
        openStaxSource?.value = ViewObject.loading()
        if (!StringUtility.isNullOrEmpty(contentJson)) {
            val data: OpenStaxDto?
            try {
                // Malformed JSON throws JsonSyntaxException, a JsonParseException subclass, so it
                // is caught below.
                data = gson.fromJson(contentJson, OpenStaxDto::class.java)
            } catch (e: JsonParseException) {
                openStaxSource?.value = ViewObject.error(e)
                return
            }

            // A null DTO still reports success, carrying a null value.
            val openStaxVo = if (data != null) OpenStaxVoMapper.fromDto(data) else null
            openStaxSource?.value = ViewObject.success(openStaxVo)
        }
    }

    override fun createDataAdapter(data: List<ItemVo>?, context: Context) {
        // Fresh lists mean a repeated call does not append to the previous result; with null data
        // nothing is posted.
        firstLevel = ArrayList()
        secondLevel = ArrayList()

        if (data != null) {
            flattenFirstLevelData(data)
        }
    }

    /**
     * Flattens the first level data and posts it to the data adapter
     */
    private fun flattenFirstLevelData(firstlevelData: List<ItemVo>) {
        for (current in firstlevelData) {
            secondLevel = ArrayList()
            val builder = ItemVo.builder()

            // Example: [Preface, U with no image whose only child Ch1 has one, Ch1 holding S1 and
            // group G with S2] yields Preface, a title-only U row, then Ch1 whose items are S1
            // (level 1), G and S2 (level 2).
            if (current.preface || current.generic) {
                firstLevel.add(current)
            } else if (isMainTitle(current)) {
                builder.title(current.title)
                firstLevel.add(builder.build())
                // The recursive call appends the children to the same firstLevel and also posts
                // it, so observers may see partial lists before the outer call finishes.
                flattenFirstLevelData(current.items)
            } else {
                builder.title(current.title)
                builder.url(current.url)
                builder.image(current.image)
                builder.items(flattenSecondLevelData(current.items, 1))
                firstLevel.add(builder.build())
            }
        }
        dataAdapterSource?.value = firstLevel
    }

    /**
     * Flattens the second level data into the second level list
     */
    private fun flattenSecondLevelData(secondLevelData: List<ItemVo>, level: Int): ArrayList<ItemVo> {
        for (current in secondLevelData) {
            val builder = ItemVo.builder()

            // Groups become title-only rows followed by their children; leaves at any depth below
            // the first are marked level 2, since the recursion always passes 2.
            if (current.items.size > 0) {
                builder.title(current.title)
                secondLevel.add(builder.build())
                // The return value is ignored because the recursion appends to the shared
                // secondLevel.
                flattenSecondLevelData(current.items, 2)
            } else {
                builder.title(current.title)
                builder.url(current.url)
                builder.level(level)
                secondLevel.add(builder.build())
            }
        }
        return secondLevel
    }

    /**
     * A main title has no image of its own, while its first child item has one.
     */
    private fun isMainTitle(currentItem: ItemVo): Boolean {
        // Only the first child's image is checked.
        return (StringUtility.isNullOrEmpty(currentItem.image)
                && currentItem.items.size > 0
                && !StringUtility.isNullOrEmpty(currentItem.items[0].image))
    }

}
