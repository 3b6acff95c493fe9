/*
 * Starts a remote session for a list of ids and records the outcome, with no suspension point. a
 * may build serialized scan settings, then calls MoseyAidlService.start with the ids as an int
 * array, the owner's binder and those bytes. It then records START as SUCCESS and registers the
 * ids with the owner's registry. A RemoteException is recorded as REMOTE_EXCEPTION and rethrown,
 * so registration happens only after a successful start.
 */
package unnamed;

import android.os.RemoteException;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SendUpdateCoroutine extends deu implements dgc{
    final MoseyAidlService manager;
    final List ids;
    final MoseyController owner;
    /**
     * May be null, in which case the settings get a retry count of 0.
     */
    final Integer sessionId;
    public SendUpdateCoroutine(MoseyAidlService manager, List ids, MoseyController owner,
        Integer sessionId, Continuation continuation ){
        super( 2, continuation );
        this.manager = manager;
        this.ids = ids;
        this.owner = owner;
        this.sessionId = sessionId;

    }


    @Override
    public final Object a( Object obj )
    {
        try{
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        dhb.bL( obj );
        try
        {
            byte[] settingsBytes;
            // Without the flag, start receives null instead of settings bytes.
            if( FeatureFlags.includeScanSettings() )
            {
                MoseyController moseyController  = this.owner;
                Integer num = this.sessionId;
                DeviceConfig builder = (DeviceConfig ) SettingsMessage.defaultInstance.l();
                SharingSettingsKt.setScanEnabled( moseyController.wifiManager.isDualBandSimultaneousSupported(),builder);
                SharingSettingsKt.setRetryCount( num == null ? 0:num.intValue(),builder);
                SharingSettingsKt.setSecure( ScanSettingsFlags.secure(),builder);
                SharingSettingsKt.setVerified( ScanSettingsFlags.verified(),builder);
                SharingSettingsKt.setAutoAccept( ScanSettingsFlags.autoAccept(),builder);
                SharingSettingsKt.setNotify(ScanSettingsFlags.notifyEnabled(),builder);
                // A mode that SharingMode.fromValue maps to 0 is replaced with
                // SharingMode.DEFAULT, so 0 is never written as the mode.
                int i = SharingMode.fromValue( (int) ScanSettingsFlags.mode() );
                if( i == 0 )
                {
                    i = SharingMode.DEFAULT;
                }
                SharingSettingsKt.setMode( i,builder);
                // The bytes produced from the finished builder are what start receives below.
                settingsBytes = SharingSettingsKt.unwrap( builder ).f();
            } else
            {
                settingsBytes = null;
            }
            MoseyAidlService moseyAidlService = this.manager;
            int[] idArray = dhb.aX( this.ids);
            MoseyController moseyController = this.owner;
            moseyAidlService.start( idArray, moseyController.binder, settingsBytes );
            moseyController.metrics.recordCommand( ServiceCommand.START, BinderStatus.SUCCESS );
        } catch( RemoteException remoteException )
        {
            // The failure is recorded before rethrowing, so it is counted even though register
            // never runs.
            this.owner.metrics.recordCommand( ServiceCommand.START, BinderStatus.REMOTE_EXCEPTION );
            throw remoteException;
        }
        MoseyController moseyController = this.owner;
        List list = this.ids;
        moseyController.registry.register( list );
        return Unit.a;
    }
    catch( Throwable thrown ){
        throw sneakyThrow( thrown );
}
    }

    @Override
    public final Object b( Object obj, Object completion )
    {
        // obj is cast to djx but not used; the new instance gets the same manager, ids, owner and
        // sessionId and runs at once.
        Continuation create = c( (djx) obj, ( Continuation ) completion );
        Unit unit = Unit.a;
        return ( (SendUpdateCoroutine) create ).a( unit );
    }

    @Override
    public final Continuation c( Object obj, Continuation continuation )
    {
        return new SendUpdateCoroutine( this.manager, this.ids, this.owner, this.sessionId, continuation );
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
    {
        // The cast is unchecked and erased, so the original throwable leaves unchanged and the
        // method never returns normally.
        throw (T) thrown;
    }
}
