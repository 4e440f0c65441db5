/*
 * Tests ServiceProxy against an in-process Binder that checks the interface token and echoes the
 * transaction code and first string back, so each assertion shows what the proxy sent.
 */
package app.referrer;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceProxyTest
{
  // Plays the service.
  ServiceProxy proxy = new ServiceProxy(new Binder()
  {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    {
      data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
      reply.writeNoException();
      // Echoing the code lets the test see which transaction code transactAndRead uses; the first
      // test expects 1.
      reply.writeInt(code);
      reply.writeString(data.readString());
      return true;
    }
  });

  @Test
  public void sendsRequestAndReadsReply() throws Exception
  {
    Parcel request = proxy.newInterfaceParcel();
    request.writeString("ref");
    Parcel reply = proxy.transactAndRead(request);
    assertEquals(1, reply.readInt());
    assertEquals("ref", reply.readString());
  }

  @Test(expected = SecurityException.class)
  public void refusesRequestWithoutToken() throws Exception
  {
    // A bare parcel lacks the token, so enforceInterface in the stub throws SecurityException.
    proxy.transactAndRead(Parcel.obtain());
  }
}
