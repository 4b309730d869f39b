/*
 * Produces a fresh value on each call, picked by kind: an empty LinkedHashSet, the device name, a
 * ContentBinder, or a PageBinder for any other kind.
 */
package app.api;

import app.content.binding.ContentBinder;
import app.content.binding.PageBinder;
import app.device.DeviceInfo;
import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function0;

public final class SupplierFactory implements Function0<Object> {

    public final int switching_field;

    public SupplierFactory(int kind) {
        this.switching_field = kind;
    }

    @Override
    public Object invoke() {
        switch (this.switching_field) {
            case 0:
                return new LinkedHashSet();
            case 1:
                String deviceName = DeviceInfo.getName();
                if (deviceName != null) {
                    // Every underscore is removed, so "my_phone" becomes "myphone"; a null name is
                    // returned as null.
                    deviceName = deviceName.replace("_", "");
                }
                return deviceName;
            case 2:
                return new ContentBinder();
            default:
                return new PageBinder();
        }
    }
}
