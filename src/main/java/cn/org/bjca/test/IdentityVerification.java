/*
 * Runs a two-round identity check against a remote service. rundemo signs an application package
 * of fixed settings plus a timestamp, posts it to Configuration.REQUEST_URL and verifies the
 * signed reply, whose businessSerialNumber ties the second round to the first. It then builds an
 * authentication package holding the photo and the envelope-encrypted name and ID number, signs
 * it, posts it to Configuration.AUTH_URL, verifies that reply and returns its authResult.
 * DataSignatureForCTID.init runs before any signing, and either failed reply verification ends the
 * run with an IOException.
 */
package cn.org.bjca.test;

import cn.org.bjca.data.DataSignatureForCTID;
import cn.org.bjca.data.EncryptedReservedDataCTID;
import cn.org.bjca.util.Configuration;
import cn.org.bjca.util.FormatBytesUtil;
import cn.org.bjca.util.HttpSend;
import cn.org.bjca.util.StringUtil;
import cn.org.bjca.vo.AAResData;
import cn.org.bjca.vo.AuthenticationApplicationData;
import cn.org.bjca.vo.AuthenticationData;
import cn.org.bjca.vo.AuthenticationResData;
import cn.org.bjca.vo.ReservedDataEntity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.sf.json.JSONObject;

class IdentityVerification {

	//执行两次服务器交互完成身份认证，返回认证结果
	public String rundemo(String user_name,String user_id,String user_picture) throws IOException{
			//第一步初始化
			System.out.println("系统初始化开始。。。。。。");
			DataSignatureForCTID.init();
	        System.out.println("登录成功,设置算法成功，初始化完成！");
	        
	        System.out.println("====================服务器第一次交互开始====================");
			System.out.println("姓名："+user_name);
			System.out.println("身份证号码:"+user_id);
	        //第二步：签名方法提供包
			String customerNumber = "YOUR_CUSTOMER_NUMBER";//公安项目（不要改变）
			String appName = "AliPay";//移动应用项目（不要改变）
			// The pattern yields a 17-digit stamp: 4 digits of year, 2 each for month, day, hour,
			// minute and second, then 3 for milliseconds.
			String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());//时间戳
			String cardReaderVersion = "1230";//指定读卡组件版本
			String liveDetectionControlVersion = "1230";//活体检测控件版本号
			String authCodeControlVersion = "1230";//授权码控件版本
			String authMode = "0x42";//识别场景 (//69  30  00点阵  人脸与公民身份证识别  1232(无点阵)|69(最少一个点阵) 30(采集多帧图像模式) 00(同步) 42(刷卡）)
			
		    AuthenticationApplicationData.BizPackageBean bizPackageBean = new AuthenticationApplicationData.BizPackageBean();
		    bizPackageBean.setCustomerNumber(customerNumber);
		    bizPackageBean.setAppName(appName);
		    bizPackageBean.setTimeStamp(timeStamp);
		    bizPackageBean.setCardReaderVersion(cardReaderVersion);
		    bizPackageBean.setLiveDetectionControlVersion(liveDetectionControlVersion);
		    bizPackageBean.setAuthCodeControlVersion(authCodeControlVersion);
		    bizPackageBean.setAuthMode(authMode);
		    // getBytes() without a charset signs this JSON text in the platform default encoding,
		    // while the reserved data below is encoded explicitly as UTF-8.
		    JSONObject applyObj = JSONObject.fromObject(bizPackageBean);
			String apply = applyObj.toString();
			System.out.println("身份认证申请业务数据"+apply);
		    
		    String signature = DataSignatureForCTID.DSVSsignature(apply.getBytes());
		    System.out.println("=====================>"+signature);
		    // Local self-check: the request's own signature is verified against a fresh
		    // serialisation of applyObj, and the result is only printed, not acted on.
		    Boolean verifySignResult = DataSignatureForCTID.verifySignedDataByP7DetachForJit(applyObj.toString().getBytes(), signature);
		    System.out.println("身份认证申请业务数据P7验签结果:"+verifySignResult);
		    AuthenticationApplicationData appData = new AuthenticationApplicationData();
		    appData.setBizPackage(bizPackageBean);
		    // The outgoing envelope carries the package and its signature side by side, and the
		    // whole envelope obj is what gets posted.
		    appData.setSign(signature);
		    JSONObject obj = JSONObject.fromObject(appData);
		    String ApplyData = obj.toString();
		    System.out.println("身份认证申请完整包"+ApplyData);
		    System.out.println("--------------------------------------------------------");
		    System.out.println();
		    HttpSend hs = new HttpSend();
		    String json = hs.HttpResponse(Configuration.REQUEST_URL,obj);
		    System.out.println("收到服务器第一次签名返回的数据:"+json);
		    System.out.println("--------------------------------------------------------");
		    JSONObject jsonobject = JSONObject.fromObject(json);
		     //解析返回的业务数据明文
			 AAResData data = (AAResData)JSONObject.toBean(jsonobject,AAResData.class);
			 AAResData.BizPackageBean aardb = data.getBizPackage();
			 String BusinessSerialNumber =aardb.getBusinessSerialNumber();
			 System.out.println("业务流水号："+aardb.getBusinessSerialNumber());
			 System.out.println("--------------------------------------------------------");
			 //以下用于测试验签
			 String resSign = StringUtil.replaceBlank(data.getSign());
			 System.out.println("明文="+JSONObject.fromObject(aardb).toString());
			 System.out.println("签名="+resSign);
			 // The bizPackage value is taken as text from the parsed reply rather than from the
			 // AAResData bean printed above, so the verified bytes follow the reply's own keys
			 // instead of only the fields AAResData declares.
			 String rel=jsonobject.getString("bizPackage");
			 Boolean verifySign = DataSignatureForCTID.verifySignedDataByP7DetachForJit(rel.getBytes(), resSign);
			 System.out.println("服务器第一次返回的签名值验签结果:"+verifySign);
			 // Throwing here stops the run before any name, ID number or photo is packaged for the
			 // second request.
			 if (!verifySign) {
				 throw new IOException("服务器第一次返回的数据验签失败");
			 }
			 System.out.println("====================服务器第一次交互结束====================");
			///第一次获取flownumber结束//////////////////
			 System.out.println("====================服务器第二次交互开始====================");
			////组装认证数据，上传给服务器///////
		   
			AuthenticationData authdata = (AuthenticationData)JSONObject.toBean(jsonobject,AuthenticationData.class);
			AuthenticationData.BizPackageBean adb =  authdata.getBizPackage();
			adb.setCustomNumber(customerNumber);
			adb.setAppName(appName);
			// A new timestamp is taken for this request instead of reusing the first round's.
			adb.setTimeStamp(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
			adb.setBusinessSerialNumber(BusinessSerialNumber);
			adb.setAuthMode(authMode);
			
			//照片数据：照片里含有人脸图像的base64字符串
			String picture = user_picture;
			adb.setPhotoData(picture);
			
		    // Reserved data puts name and ID number in SFXX, fixed business details and today's
		    // yyyyMMdd date in WZXX, and an empty ZP bean; the whole object is serialised to JSON,
		    // encoded as UTF-8 and envelope-encrypted.
		    ReservedDataEntity.SFXXBean rs = new ReservedDataEntity.SFXXBean();
		    rs.setxM(user_name);//预留信息接口。
		    rs.setgMSFZHM(user_id);////预留信息接口。
		    ReservedDataEntity.WZXXBean rw=new ReservedDataEntity.WZXXBean();
		    rw.setBusinessType("test");
		    rw.setDealDate(new SimpleDateFormat("yyyyMMdd").format(new Date()));
		    rw.setVenderName("examplevendor");
		    ReservedDataEntity.ZPBean rz = new ReservedDataEntity.ZPBean();
		    ReservedDataEntity re = new ReservedDataEntity();
		    re.setsFXX(rs);//预留信息接口。
		    re.setwZXX(rw);//预留信息接口。
		    re.setzP(rz);//预留信息接口。
		    JSONObject jo = JSONObject.fromObject(re);
		    String authApplyRetainData = EncryptedReservedDataCTID.getDesign(jo.toString().getBytes("UTF-8"));
			adb.setAuthApplyRetainData(authApplyRetainData);//加密信息
			
			
			AuthenticationData add = new AuthenticationData();
			// objAdd is built from adb after authApplyRetainData is set, so the second signature
			// covers the encrypted reserved data as well.
			JSONObject objAdd = JSONObject.fromObject(adb);
			add.setBizPackage(adb);
			String  signature2 = DataSignatureForCTID.DSVSsignature(objAdd.toString().getBytes());
			add.setSign(signature2);
			JSONObject obj2 = JSONObject.fromObject(add);
			System.out.println("身份认证请求完整包："+obj2.toString());
			System.out.println("--------------------------------------------------------");
			// The same HttpSend instance posts the second envelope, this time to the
			// authentication URL.
			String json2 = hs.HttpResponse(Configuration.AUTH_URL,obj2);
			System.out.println("收到的数据:"+json2);
			
			//收到服务器第二次签名返回的数据 
			JSONObject authResJson = JSONObject.fromObject(json2);
			AuthenticationResData authData = (AuthenticationResData)JSONObject.toBean(authResJson,AuthenticationResData.class);
			AuthenticationResData.BizPackageBean authResBean = authData.getBizPackage();
			JSONObject authRes = JSONObject.fromObject(authResBean);
			String AresSign = StringUtil.replaceBlank(authData.getSign());
			
			System.out.println("明文="+FormatBytesUtil.bytesToHexString(authRes.toString().getBytes()));
			System.out.println("签名="+AresSign);
			 // As in the first round, the bizPackage text from the parsed reply is what gets
			 // verified against the cleaned signature.
			 String rel2=authResJson.getString("bizPackage");
			 Boolean verify = DataSignatureForCTID.verifySignedDataByP7DetachForJit(rel2.getBytes(), AresSign);
			 System.out.println("服务器第二次返回数据中P7验签结果:"+verify);
			 if (!verify) {
				 throw new IOException("服务器第二次返回的数据验签失败");
			 }
			 // authResult is returned unchanged; ServerThread writes it straight back to its
			 // client.
			 String result = authResBean.getAuthResult();
			 System.out.println("服务器第二次返回数据中对认证结果："+result);
			 System.out.println("====================服务器第二次交互结束====================");
			 //用于业务判断
			return result;
	}
}
