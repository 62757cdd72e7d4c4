/*
 * Builds and exposes one shared pool of signing-server sockets, with STDConnPoolPoolFactory making
 * them. rawVerifyPool stays null until initRawVerifyPool runs.
 */
package cn.org.bjca.util;

import java.net.Socket;

import org.apache.commons.pool2.impl.GenericObjectPool;
import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

public class STDPublicPool {
	
	//公共需要进行连接池管理的内容  
	//socket连接工厂
    private static STDConnPoolPoolFactory factory = null;  
    //socket连接池的配置信息
    private static GenericObjectPoolConfig poolConfig = null;  
	//验签连接池
    public static GenericObjectPool<Socket> rawVerifyPool = null;
 
    //验签连接池服务
    public static void initRawVerifyPool(int maxTotal,int minIdle){
        factory = new STDConnPoolPoolFactory();
        //连接池的配置
        poolConfig = new GenericObjectPoolConfig();
        poolConfig.setMinIdle(minIdle);
        poolConfig.setMaxTotal(maxTotal);
        // Calls validateObject on each borrow, so the pool destroys a socket that fails the probe
        // instead of handing it out.
        poolConfig.setTestOnBorrow(true);
        rawVerifyPool = new GenericObjectPool<Socket>(factory, poolConfig);
    }

    /**
     * @return 返回验签连接池
     */
    public static GenericObjectPool<Socket> getRawVerifyPool(){
    	return rawVerifyPool;
    }
   

}
