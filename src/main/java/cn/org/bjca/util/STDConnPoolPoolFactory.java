/*
 * Creates, checks and closes pooled sockets to the signing server for a commons-pool2 pool.
 * makeObject reads STDCertAPI's static host, port and password each time it runs, so set them
 * before the pool makes sockets. validateObject probes an idle socket without blocking for long.
 */
package cn.org.bjca.util;

import java.net.Socket;
import java.net.SocketTimeoutException;

import org.apache.commons.pool2.PooledObject;
import org.apache.commons.pool2.PooledObjectFactory;
import org.apache.commons.pool2.impl.DefaultPooledObject;

@SuppressWarnings("rawtypes")
public class STDConnPoolPoolFactory implements PooledObjectFactory{
	//activate的对象
    public void activateObject(PooledObject pooledObject) throws Exception {

    }
    //销毁的对象
    public void destroyObject(PooledObject pooledObject) throws Exception {
        Socket socket = (Socket) pooledObject.getObject();
        socket.close();
        socket = null;
    }
    //make的对象
    public PooledObject<Socket> makeObject() throws Exception {
    	// The settings are read at creation, so changing them later only affects sockets made
    	// afterwards.
    	Socket socket = STDCertAPI.certApi.initSecurityServerConnection(
				STDCertAPI.host, STDCertAPI.port,
				STDCertAPI.password);
    	return new DefaultPooledObject<Socket>(socket);
    }
    //passivate的对象
    public void passivateObject(PooledObject pooledObject) throws Exception {

    }
    //校验的对象
    public boolean validateObject(PooledObject pooledObject) {
        Socket socket = (Socket) pooledObject.getObject();
        try {
            int timeout = socket.getSoTimeout();
            // A 1 ms timeout turns the probe read into a near non-blocking check, and finally
            // restores the old timeout on every path.
            socket.setSoTimeout(1);
            try {
                //空闲连接不应有数据：读到数据或流结束（服务器已关闭）即失效
                socket.getInputStream().read();
                return false;
            } catch (SocketTimeoutException e) {
                // A timeout means no data was waiting, which is the expected state for an idle
                // connection.
                return socket.isConnected();
            } finally {
                socket.setSoTimeout(timeout);
            }
        } catch (Exception e) {
            System.out.println(e);
            return false;
        }
    }
}
