/*
 * Single function object whose behaviour is fixed by the type code passed at construction; invoke
 * switches on that code and acts as one of many small callbacks over attachments, resources,
 * exceptions, progress trackers and millisecond values. Every case casts its argument to the type
 * it expects, so a wrong argument type throws ClassCastException. Cases return either a Boolean, a
 * Duration2 or the result of a CoroutineUtilsKt.scale call, or else dcr.a after an optional side
 * effect on a TransferProgressTracker. Any code above 19 behaves like 19.
 */
package unnamed;

import kotlin.time.DurationUnit;
import android.content.res.Resources;

public final class SwitchFunction implements ByteCounter {
    private final int type;

    public SwitchFunction(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean matched;
        switch (this.type) {
            case 0:
                FileAttachmentWrapper fileAttachmentWrapper = (FileAttachmentWrapper) obj;
                fileAttachmentWrapper.getClass();
                // True only when the attachment has a folder string and Helpers.mimeTypeExtension
                // returns a non-null value for it; a null folder gives false without calling it.
                String str = fileAttachmentWrapper.sharingAttachment.h;
                if ((str != null ? Helpers.mimeTypeExtension(str) : null) != null) {
                    matched = true;
                } else {
                    matched = false;
                }
                return Boolean.valueOf(matched);
            case 1:
                Resources resources = (Resources) obj;
                resources.getClass();
                // 48 and 32 are Configuration.UI_MODE_NIGHT_MASK and UI_MODE_NIGHT_YES, so this
                // case reports whether the resources are in night mode.
                if ((resources.getConfiguration().uiMode & 48) == 32) {
                    matched = true;
                } else {
                    matched = false;
                }
                return Boolean.valueOf(matched);
            case 2:
                Exception exc = (Exception) obj;
                Logger3 logger3 = MoseyController.LOG;
                exc.getClass();
                // Cases 2 and 3 are identical and answer true only for a NullPointerException,
                // subclasses included.
                return Boolean.valueOf(exc instanceof NullPointerException);
            case 3:
                Exception exc2 = (Exception) obj;
                Logger3 logger32 = MoseyController.LOG;
                exc2.getClass();
                return Boolean.valueOf(exc2 instanceof NullPointerException);
            case 4:
                Throwable th = (Throwable) obj;
                ((LogApi) MoseyController.LOG.atSevere().atLine(246)).log("MoseyControllerCommandLoop finished with error: %s at time: %d", th, System.currentTimeMillis());
                return dcr.a;
            case 5:
                TransferProgressTracker transferProgressTracker = (TransferProgressTracker) obj;
                Logger3 logger33 = ReceiveManager.logger;
                // Only a null check; the tracker is otherwise left unchanged.
                transferProgressTracker.getClass();
                return dcr.a;
            case 6:
                ShareTargetInfo shareTargetInfo = (ShareTargetInfo) obj;
                Logger3 logger34 = ReceiveManager.logger;
                shareTargetInfo.getClass();
                // Reports whether the target's transfer metadata is in a terminal state.
                return Boolean.valueOf(shareTargetInfo.transferMetadata.isTerminal());
            case 7:
                TransferProgressTracker transferProgressTracker2 = (TransferProgressTracker) obj;
                transferProgressTracker2.setProgress(0.0f);
                return dcr.a;
            case 8:
                Long l = (Long) obj;
                long jLongValue = l.longValue();
                Logger3 logger35 = NsdDiscoveryManager.logger;
                // The value is doubled before scaling, e.g. 5 becomes scale(10, 60000); values
                // above half of Long.MAX_VALUE overflow when doubled.
                return CoroutineUtilsKt.scale(jLongValue + jLongValue, 60000L);
            case 9:
                Long l2 = (Long) obj;
                long jLongValue2 = l2.longValue();
                Logger3 logger36 = NsdDiscoveryManager.logger;
                long zero = Duration2.ZERO;
                // Wraps the incoming number, treated as milliseconds, in a Duration2.
                long converted = CoroutineUtilsKt.convert(jLongValue2, DurationUnit.MILLISECONDS);
                return new Duration2(converted);
            case 10:
                // Cases 10 and 14 to 18 only cast the tracker and return dcr.a without changing
                // it.
                TransferProgressTracker transferProgressTracker3 = (TransferProgressTracker) obj;
                return dcr.a;
            case 11:
                TransferProgressTracker transferProgressTracker4 = (TransferProgressTracker) obj;
                // Cases 11 and 13 set progress to 100, while cases 7 and 12 reset it to 0.
                transferProgressTracker4.setProgress(100.0f);
                return dcr.a;
            case 12:
                TransferProgressTracker transferProgressTracker5 = (TransferProgressTracker) obj;
                transferProgressTracker5.setProgress(0.0f);
                return dcr.a;
            case 13:
                TransferProgressTracker transferProgressTracker6 = (TransferProgressTracker) obj;
                transferProgressTracker6.setProgress(100.0f);
                return dcr.a;
            case 14:
                TransferProgressTracker transferProgressTracker7 = (TransferProgressTracker) obj;
                return dcr.a;
            case 15:
                TransferProgressTracker transferProgressTracker8 = (TransferProgressTracker) obj;
                return dcr.a;
            case 16:
                TransferProgressTracker transferProgressTracker9 = (TransferProgressTracker) obj;
                return dcr.a;
            case 17:
                TransferProgressTracker transferProgressTracker10 = (TransferProgressTracker) obj;
                return dcr.a;
            case 18:
                TransferProgressTracker transferProgressTracker11 = (TransferProgressTracker) obj;
                return dcr.a;
            case 19:
                ((TransferProgressTracker) obj).paused = true;
                return dcr.a;
            // Every code not listed, negative values included, marks the tracker paused exactly as
            // case 19 does.
            default:
                ((TransferProgressTracker) obj).paused = true;
                return dcr.a;
        }
    }
}
