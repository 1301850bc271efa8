/*
 * Collects validation errors; the result starts valid and becomes invalid for good once addError
 * is called.
 */
package com.zoho.writer.lib.model;

import java.util.ArrayList;
import java.util.List;

public class ValidationResult {
	private boolean isValid = true;
	private final List<String> errorMessages = new ArrayList<>();

	public void addError(String error) {
		isValid = false;
		errorMessages.add(error);
	}

	public boolean isValid() {
		return isValid;
	}

	public List<String> getErrorMessages() {
		// The list itself is returned, so adding to it does not change isValid.
		return errorMessages;
	}
}
