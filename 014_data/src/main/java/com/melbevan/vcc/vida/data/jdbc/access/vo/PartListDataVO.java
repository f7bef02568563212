/*
 * Declares an empty class with no fields or methods.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

public class PartListDataVO 
{
}
