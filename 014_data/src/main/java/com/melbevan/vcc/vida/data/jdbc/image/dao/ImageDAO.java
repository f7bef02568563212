package com.melbevan.vcc.vida.data.jdbc.image.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.image.vo.ImageQueryVO;
import com.melbevan.vcc.vida.data.jdbc.image.vo.ImageVO;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ImageDAO {

	private SQLStatement sql = null;
	private ImageDAO() {}
	public ImageDAO(SQLStatement sql)
	{
		this.sql = sql;
	}
	
	/**
	 * Returns the image information and content as vo based on the content name.
	 * requires path based imageQueryVO to run query
	 * 
	 * @param queryVO
	 * 
	 * @return the found image, or an empty ImageVO if no image matches
	 * 
	 * @throws SQLException
	 * 
	 * @throws IOException
	 */
	public ImageVO getImageVO(ImageQueryVO queryVO) throws SQLException, IOException {

		Connection conn = Database.getReadOnlyConnection(this.getClass());
		PreparedStatement ps = conn.prepareStatement(sql.GET_IMAGE_BY_PATH);
		ResultSet rs = null;
		// Created up front so a missing row returns an empty ImageVO, never null.
		ImageVO imageVO = new ImageVO();
		
		try {
			ps.setString(1, queryVO.getImageName());
			rs = ps.executeQuery();
			if(rs.next()) {
				// The name comes from the query, since the statement does not select the path.
				imageVO.setImageName(queryVO.getImageName());
				imageVO.setTitle(rs.getString(1));
				imageVO.setWidth(rs.getString(2));
				imageVO.setHeight(rs.getString(3));
				imageVO.setFormat(rs.getString(4));			
				byte [] uncomp = rs.getBytes(5);
				imageVO.setContent(uncomp);				
			}
		}
		finally
		{
			// The nested finally closes the connection even if closing the result set or statement
			// throws.
			try{
				if(rs != null) {
					rs.close();
				}
				ps.close();
			}
			finally 
			{ 
				conn.close();
			}
		}
		return imageVO;
	}
	
}
