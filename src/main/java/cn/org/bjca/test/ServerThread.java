/*
 * Serves one client socket per thread: it reads a single line holding name, ID number and photo,
 * runs IdentityVerification.rundemo on them, writes the result string back and closes the socket.
 */
package cn.org.bjca.test;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

class ServerThread extends Thread { 
	    Socket sk; 
	    public ServerThread(Socket sk) { 
	        this.sk = sk; 
	    } 
	    
	    @Override
	    public void run() { 
	    	BufferedReader br = null; 
	        try { 
	            br = new BufferedReader(new InputStreamReader(sk.getInputStream())); 
	            String line = br.readLine(); 
	            
	            // 请求格式：姓名 身份证号 照片（空格分隔）
	            String[] strArr = line.split(" ");
	            String user_name = strArr[0];
	            String user_id = strArr[1];
	            String user_picture = strArr[2];
	            
	            IdentityVerification idv = new IdentityVerification();
	        	String verify_result = idv.rundemo(user_name,user_id,user_picture);
	        	System.out.println("校验结果: " + verify_result);
	            
	            DataOutputStream out = new DataOutputStream(sk.getOutputStream()); 
	            // writeBytes sends only the low byte of each char, so non-ASCII characters in the
	            // result are not sent intact.
	            out.writeBytes(verify_result); 
	            out.close(); 
	            br.close(); 
	            sk.close();
	            System.out.println("thread end!"); 
	        } catch (IOException e) { 
	            e.printStackTrace(); 
	        } 
	    } 
	}
