/*
 * Integer codes for file handling: config types, star and delete flags (0 for no, 1 for yes), and
 * download and upload modes numbered 1 local, 2 cloud, 3 distributed.
 */
package com.ixdezo.pai.core.util;

/**
 * 文件相关常量定义类
 */
public class CommonFileConstant {

	//systemConfig通用配置
	public static int CONFIG_TYPE1 = 1;
	public static int CONFIG_TYPE2 = 1;
	
	//收藏标记
	public static int STAR__NO = 0;
	public static int STAR_YES = 1;
	//删除标记
	public static int DEL__NO = 0;
	public static int DEL_YES = 1;
	/*下载类型1：本地下载**/	
	public static int DOWNLOAD_TYPE_LOCAL =1;
	/*下载类型2：云下载**/	
	public static int DOWNLOAD_TYPE_CLOUD =2;
	/*下载类型3：分布式下载**/	
	public static int DOWNLOAD_TYPE_DISTRIBUTE =3;
	
	//上传类型1：本地上传
	public static int UPLOAD_TYPE_LOCAL =1;
	//上传类型2：云上传
	public static int UPLOAD_TYPE_CLOUD =2;
	//上传类型3：分布式上传
	public static int UPLOAD_TYPE_DISTRIBUTE =3;
	
}
