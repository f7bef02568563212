package com.melbevan.vcc.vadis2004.common.vo;

/**
 * An email template with subject and body.
 */

public class EmailTemplateVO extends EntityVO {

	private String subject;
	private String body;
	private boolean isDefault;
	private boolean isFormatHTML;

	private LanguageVO language;
	private EmailTemplateTypeVO templateType;

	/**
	 * Compares to another EmailTemplateVO instance by id.
	 */
	public int compareTo(Object obj) throws ClassCastException {
		if (!(obj instanceof EmailTemplateVO))
			throw new ClassCastException();

		EmailTemplateVO vo = (EmailTemplateVO) obj;
		// Orders by the inherited id, so subject, language and type play no part.
		return getId().compareTo(vo.getId());
	}

	/**
	 * Replaces each {i} placeholder with args[i] in order; stops at the first
	 * placeholder that is not found and keeps the replacements made so far.
	 */
	private String format(String source, java.lang.Object[] args)
	{
		StringBuffer result = new StringBuffer(source);

		int i = 0;
		int startPos = 0;

		// Placeholders must appear in index order; each search starts after the previous
		// replacement, so "{1} {0}" with two arguments replaces {1}, then finds no {0} after it
		// and stops.
		while (i < args.length)
			try {
				String sToFind =
					new StringBuffer("{")
						.append(i)
						.append("}")
						.toString();
				int posStart = result.toString().indexOf(sToFind, startPos);
				int posEnd = posStart + sToFind.length();
				// When the placeholder is missing, posStart is -1 and replace throws
				// StringIndexOutOfBoundsException, which ends the loop; a null argument throws
				// NullPointerException instead, which is not caught.
				result.replace(posStart, posEnd, args[i].toString());
				// Searching past the inserted text stops an argument that contains "{1}" from
				// being replaced in its turn.
				startPos = posStart + args[i].toString().length();
				i++;
			} catch (StringIndexOutOfBoundsException ex) {
				i = args.length;
			}

		return result.toString();

	}

	public String getBody() {
		return body;
	}

	/**
	 * put in the arguments to replace the {} values in this body
	 * 
	 * @param args replacement values
	 */
	public String getFormatedBody(Object[] args) {
		return format(getBody(), args);
	}

	/**
	 * put in the arguments to replace the {} values in this subject
	 * 
	 * @param args replacement values
	 */
	public String getFormatedSubject(Object[] args) {
		return format(getSubject(), args);
	}

	public LanguageVO getLanguage() {
		// Created on first access, so this getter never returns null.
		if (language == null) {
			language = new LanguageVO();
		}
		return language;
	}

	public String getSubject() {
		return subject;
	}

	public EmailTemplateTypeVO getTemplateType() {
		// Created on first access like the language, so callers can set fields on it without a
		// null check.
		if (templateType == null) {
			templateType = new EmailTemplateTypeVO();
		}
		return templateType;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public boolean isFormatHTML() {
		return isFormatHTML;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public void setFormatHTML(boolean isFormatHTML) {
		this.isFormatHTML = isFormatHTML;
	}

	public void setLanguage(LanguageVO languageVO) {
		this.language = languageVO;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTemplateType(EmailTemplateTypeVO typeVO) {
		this.templateType = typeVO;
	}

}
