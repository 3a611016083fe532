package com.teldetra.jubenyu.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * A template as getTemplateData sends it. The same JSON is kept in Room and handed to HumanMatting;
 * the *_local_path fields and the segment state are filled in on the device. The Parcelable beans
 * travel through a Parcel as their Gson JSON, so every field survives.
 */
class AllTemplateBean {

    class SingleTemplateBean : JsonParcelable() {
        var template_id: String = ""
        var name: String? = null
        var orientation: String? = null//"v" 竖屏, "h" 横屏
        var fps: String? = null
        var width: String? = null
        var height: String? = null
        var duration: String? = null//毫秒
        var album_file_org_path: String? = null//封面
        var full_demo_file_name: String? = null
        var full_demo_file_path: String? = null
        var full_demo_file_local_path: String? = null
        var full_audio_file_path: String? = null
        var full_audio_local_file_path: String? = null
        var combine_video_local_path: String? = null
        var combine_video_combine_audio_local_path: String? = null
        var segments: List<SegmentBean>? = null

        companion object CREATOR : Parcelable.Creator<SingleTemplateBean> by JsonCreator(SingleTemplateBean::class.java)
    }

    class SegmentBean : JsonParcelable() {
        var index: Int = 0//在segments中的位置
        var fps: String? = null
        var template_id: String? = null
        var generated: Boolean = false
        var progress: Int = 0
        var local_mp4_path: String? = null
        var seg_demo_file: SegDemoFile? = null
        var shot_frame: ShotFrameBean? = null
        var guide: List<Guide>? = null
        var object_layer: ObjectLayer? = null
        var material_layers: List<MaterialLayer>? = null

        val isGenerated: Boolean
            get() = generated

        companion object CREATOR : Parcelable.Creator<SegmentBean> by JsonCreator(SegmentBean::class.java)
    }

    class SegDemoFile {
        var file_name: String? = null
        var file_path: String? = null
        var file_local_path: String? = null
        var width: String? = null
        var height: String? = null
        var duration: String? = null//毫秒
    }

    /**
     * Position and size in the demo video's pixels.
     */
    class ShotFrameBean {
        var x: String? = null
        var y: String? = null
        var width: String? = null
        var height: String? = null
    }

    /**
     * Shown from start for duration milliseconds of the segment.
     */
    class Guide {
        var start: String? = null
        var duration: String? = null
        var sight: Sight? = null
        var hint: Hint? = null
    }

    class Sight {
        var x: String? = null
        var y: String? = null
        var width: String? = null
        var height: String? = null
    }

    class Hint {
        var content: String? = null
    }

    class ObjectLayer : JsonParcelable() {
        var layer_id: String? = null//"-1" 不录制
        var sample_face_file_path: String? = null
        var object_full_path: String? = null
        var generated_video_full_path: String? = null

        companion object CREATOR : Parcelable.Creator<ObjectLayer> by JsonCreator(ObjectLayer::class.java)
    }

    class MaterialLayer : JsonParcelable() {
        var file_name: String? = null
        var file_path: String? = null
        var file_local_path: String? = null

        companion object CREATOR : Parcelable.Creator<MaterialLayer> by JsonCreator(MaterialLayer::class.java)
    }
}

/** Travels through a Parcel as its Gson JSON, so every field survives. */
abstract class JsonParcelable : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0
}

class JsonCreator<T>(private val type: Class<T>) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = Gson().fromJson(parcel.readString(), type)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int) = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}
