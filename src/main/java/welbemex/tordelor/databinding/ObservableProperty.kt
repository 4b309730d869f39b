/*
 * Holds one value per delegated property; getValue returns it and setValue replaces it.
 */
package welbemex.tordelor.databinding

import androidx.databinding.BaseObservable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate for a [BaseObservable]: a set that changes the value notifies the owner's
 * callbacks with [fieldId] (a BR id).
 */
class ObservableProperty<T>(private val fieldId: Int, private var value: T) : ReadWriteProperty<BaseObservable, T> {
    override fun getValue(thisRef: BaseObservable, property: KProperty<*>): T = value

    override fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: T) {
        val oldValue = this.value
        this.value = value
        // Compared with equals after the new value is stored, so listeners read the new value.
        // Assigning "a" over "a" notifies nobody.
        if (oldValue != value) thisRef.notifyPropertyChanged(fieldId)
    }
}
