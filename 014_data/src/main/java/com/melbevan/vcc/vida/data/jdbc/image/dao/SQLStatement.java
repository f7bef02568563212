/*
 * Holds the SQL text that ImageDAO uses to look up an image by its stored path.
 */
package com.melbevan.vcc.vida.data.jdbc.image.dao;

class SQLStatement
{
	/**
	 * The five selected columns are title, width, height, format description and image data, in
	 * the order getImageVO reads them as columns 1–5. The single ? takes the path. WITH (NOLOCK)
	 * reads without taking shared locks.
	 */
	public final String GET_IMAGE_BY_PATH = 
		"SELECT     LocalizedGraphics.title AS Expr1, LocalizedGraphics.width AS Expr2, LocalizedGraphics.height AS Expr3, GraphicFormats.description AS Expr4,           LocalizedGraphics.imageData AS Expr5  " +
		"FROM         Graphics WITH (NOLOCK) INNER JOIN           " +
		"GraphicFormats WITH (NOLOCK) ON Graphics.fkGraphicFormat = GraphicFormats.id INNER JOIN           " +
		"LocalizedGraphics WITH (NOLOCK) ON Graphics.id = LocalizedGraphics.fkGraphic AND Graphics.width = LocalizedGraphics.width AND           " +
		"Graphics.height = LocalizedGraphics.height  " +
		"WHERE     (LocalizedGraphics.path = ?)";
}
