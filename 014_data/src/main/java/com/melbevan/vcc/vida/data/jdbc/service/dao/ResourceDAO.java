/*
 * Loads one stored PDF resource, either the help resource or the chemical resource, from the
 * read-only database for the given language. Both public getters pass a type code to
 * getResourceVOByType and then set the application/pdf format on the object it returns.
 */
package com.melbevan.vcc.vida.data.jdbc.service.dao;

import com.melbevan.vcc.vida.data.jdbc.DatabaseForServiceRepository;
import com.melbevan.vcc.vida.data.jdbc.service.vo.ResourceVO;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ResourceDAO {
	
	private SQLStatement sql;
	/**
	 * These are type codes compared with resource.fkResourceType: help uses 1 and chemical uses 2.
	 */
	private static int TYPE_HELP = 1;
	private static int TYPE_CHEM = 2;
	
	@SuppressWarnings("unused")
	private ResourceDAO(){
	}
	
	ResourceDAO(SQLStatement sql){
		this.sql = sql;
	}
	
	public ResourceVO getHelpResource(String language) throws IOException, SQLException {
		ResourceVO resourceVO = getResourceVOByType(TYPE_HELP, language);
		resourceVO.setFormat("application/pdf");
		return resourceVO;
	}
	
	public ResourceVO getChemicalResource(String language) throws IOException, SQLException{
		ResourceVO resourceVO = getResourceVOByType(TYPE_CHEM, language);
		resourceVO.setFormat("application/pdf");
		return resourceVO;
	}
	
	/**
	 * Each call opens its own connection. Only the first matching row is copied into the result;
	 * with no rows the caller still gets a new ResourceVO rather than null. The nested finally
	 * closes the connection even when closing the result set or statement throws.
	 */
	private ResourceVO getResourceVOByType(int type, String language) throws IOException, SQLException{
		Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(getClass(), language);
		PreparedStatement ps = conn.prepareStatement("select filename, Title, ResourceData from resource r inner join resourcetype rt on r.fkResourceType = rt.id where r.fkResourceType = ?");
		ResultSet rs = null;
		ResourceVO resourceVO = new ResourceVO();
		
		try {			
			ps.setInt(1, type);
			rs = ps.executeQuery();
			
			if (rs.next()) {
				resourceVO.setFileName(rs.getString(1));
				resourceVO.setTitle(rs.getString(2));
				resourceVO.setContent(rs.getBytes(3));
			}			
		} finally {
			try {
				if (rs != null) rs.close();
				ps.close();
			} finally {
				conn.close();
			}
		}
		
		return resourceVO;
	}
	
}
