/*
 * Base for a client-side binder proxy: it builds request parcels stamped with a fixed interface
 * token, sends them to the remote binder and hands back the reply.
 */
package app.referrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface
{

  /**
   * Each request should begin here so the service can verify the interface token before reading
   * arguments.
   */
  protected final Parcel newInterfaceParcel()
  {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  // Sends the request as transaction code 1; the request parcel is always recycled.
  protected final Parcel transactAndRead(Parcel baseParce) throws RemoteException
  {
    Parcel reply = Parcel.obtain();
    try
    {
      remote.transact(1, baseParce, reply, 0);
      reply.readException();
    }
    catch (final RuntimeException e)
    {
      // Recycled only on a RuntimeException; on success the caller owns the reply and must recycle
      // it.
      reply.recycle();
      throw e;
    }
    finally
    {
      baseParce.recycle();
    }
    return reply;
  }


  private final IBinder remote;
  private final String descriptor;

  protected ServiceProxy(IBinder remote)
  {
    this.remote = remote;
    descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
  }

  @Override
  public final IBinder asBinder()
  {
    return remote;
  }
}
