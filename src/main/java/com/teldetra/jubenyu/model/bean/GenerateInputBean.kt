/*
 * Moves a template's id, fps, index, object layer and material layers across a Parcel.
 * writeToParcel writes the three strings, then a 0/1 presence flag and the object layer, then a
 * flag, a count and each material layer. CREATOR reads the same sequence back, so both sides must
 * change together.
 */
package com.teldetra.jubenyu.model.bean

import android.os.Parcel
import android.os.Parcelable

data class GenerateInputBean (
    var template_id:String?,
    var fps:String?,
    var index:String? = "0",
    var object_layer: AllTemplateBean.ObjectLayer?,
    var material_layers : List<AllTemplateBean.MaterialLayer>?): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(template_id)
        parcel.writeString(fps)
        parcel.writeString(index)
        // A 0 stands for null. A 1 means the layer's fields follow inline, with no class name, so
        // the reader must know the type.
        object_layer.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel,flags)
            }
        }
        material_layers.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                // The count comes before the items so the reader can size the list. An empty list
                // writes 1 then 0 and reads back empty.
                parcel.writeInt(it.size)
                it.forEach { materialLayer ->
                    materialLayer.writeToParcel(parcel,flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenerateInputBean> {
        override fun createFromParcel(parcel: Parcel): GenerateInputBean {
            val id = parcel.readString()
            val fps = parcel.readString()
            val index = parcel.readString()
            var layer: AllTemplateBean.ObjectLayer? = null
            // Any nonzero flag counts as present. ObjectLayer.CREATOR must consume exactly what
            // its writeToParcel wrote, or every later read shifts.
            when(parcel.readInt()){
                0->{}
                else-> layer = AllTemplateBean.ObjectLayer.CREATOR.createFromParcel(parcel)
            }
            var materialLayers:ArrayList<AllTemplateBean.MaterialLayer>? = null
            when(parcel.readInt()){
                0->{}
                else->{//有对象
                    val size = parcel.readInt()
                    materialLayers = ArrayList(size)
                    repeat(size){
                        materialLayers.add(AllTemplateBean.MaterialLayer.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // A list written as null comes back null, not empty.
            return GenerateInputBean(
                id,
                fps,
                index,
                layer,
                materialLayers
            )
        }

        override fun newArray(size: Int): Array<GenerateInputBean?> {
            return arrayOfNulls(size)
        }
    }
}
