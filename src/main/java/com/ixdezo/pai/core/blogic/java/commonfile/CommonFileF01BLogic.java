/*
 * Registers file records through one of two entry points. execute inserts a single record with a
 * newly generated UUID file ID and returns both the count and that ID. executeBatch copies each
 * request into its own input bean with its own UUID, wraps the whole list in one
 * CommonFileF01SQL01IM02, and runs CommonFileF01SQL02 once, returning only the count. executeBatch
 * is not part of the BizLogic interface, so callers must invoke it directly on this class.
 */
package com.ixdezo.pai.core.blogic.java.commonfile;

import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileF01RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonfile.CommonFileF01SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonfile.CommonFileF01SQL01IM02;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import java.util.ArrayList;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ファイル登録
 *
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
@Service("CommonFileF01BLogic")
public class CommonFileF01BLogic implements
		BizLogic<CommonFileF01ReqtM01, CommonFileF01RespM01> {

	private final Logger log = LoggerFactory.getLogger(CommonFileF01BLogic.class);

	@Autowired
	private UpdateDAO updateDAO;

	@Override
	public CommonFileF01RespM01 execute(CommonFileF01ReqtM01 params) throws Exception {
		// 処理実行
		CommonFileF01RespM01 result = new CommonFileF01RespM01();
		CommonFileF01SQL01IM01 dbcIU001 = new CommonFileF01SQL01IM01();
		BeanCopierEx.copy(params, dbcIU001);
		// This is set after the copy, so any fileId that came from the request is replaced by the
		// generated one.
		dbcIU001.setFileId(UUID.randomUUID().toString());
		Integer rows = updateDAO.execute("CommonFileF01SQL01", dbcIU001);
		result.setResult(rows);
		result.setId(dbcIU001.getFileId());
		return result;

	}

	// All records go to the DAO in a single execute call. An empty list still makes that call,
	// with an empty inner list. The response gets no ID, so the generated file IDs are not
	// returned to the caller.
	public CommonFileF01RespM01 executeBatch(ArrayList<CommonFileF01ReqtM01> commonFileF01ReqtM01List) throws Exception {
		CommonFileF01RespM01 result = new CommonFileF01RespM01();

		ArrayList<CommonFileF01SQL01IM01> commonFileF01SQL01IM01List = new ArrayList<>();

		// 各レコードにファイルIDを個別に採番する
		for (CommonFileF01ReqtM01 commonFileF01ReqtM01 : commonFileF01ReqtM01List) {

			// A new bean is made for each request, so every list entry is a separate object with
			// its own ID.
			CommonFileF01SQL01IM01 commonFileF01SQL01IM01 = new CommonFileF01SQL01IM01();
			BeanCopierEx.copy(commonFileF01ReqtM01, commonFileF01SQL01IM01);
			// Setting the ID after the copy gives each record a distinct random ID. For example,
			// three requests yield three different UUID strings.
			commonFileF01SQL01IM01.setFileId(UUID.randomUUID().toString());
			commonFileF01SQL01IM01List.add(commonFileF01SQL01IM01);
		}

		// 一括処理用の入力を作成
		CommonFileF01SQL01IM02 dbcIU002 = new CommonFileF01SQL01IM02();
		// The statement receives the whole list through this wrapper, not as single beans.
		dbcIU002.setCommonFileF01SQL01IM01List(commonFileF01SQL01IM01List);

		// DAO呼び出し
		Integer rows = updateDAO.execute("CommonFileF01SQL02", dbcIU002);
		// This holds the one Integer returned for the whole batch, not one value per record.
		result.setResult(rows);

		return result;
	}
}
