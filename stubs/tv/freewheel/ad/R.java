// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): the SDK's resource ids (package id
// 0x7e, apart from the app's 0x7f ids).
package tv.freewheel.ad;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int image_fw_qrcode = 0x7e0a0001;

        private id() {
        }
    }
}
