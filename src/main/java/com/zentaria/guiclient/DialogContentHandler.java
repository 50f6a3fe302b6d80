/*
 * Turns dialog content received from the server into client dialogs and answers each one with a
 * ResponseCommand run through the main window's command manager. showDialog sends dialog views to
 * showView and every other dialog to handleDialog, which picks a branch by the NDialog subtype.
 * Each branch either shows the dialog through the view manager or, when X-dialog modality is off,
 * takes a prepared auto answer from MessageQueue or CsFileChooser instead. Failures inside
 * handleDialog end up in an error dialog. The dialogDepth counter, raised around every blocking
 * show, lets isShowingDialog report whether a dialog is open.
 */
package com.zentaria.guiclient;

import com.zentaria.client.util.ClientExceptionUtil;
import com.zentaria.communication.ndata.NDialog;
import com.zentaria.communication.ndata.NDialogContent;
import com.zentaria.communication.ndata.NDialogView;
import com.zentaria.communication.ndata.NDirectoryDialog;
import com.zentaria.communication.ndata.NErrorDialog;
import com.zentaria.communication.ndata.NFileDialog;
import com.zentaria.communication.ndata.NMessageDialog;
import com.zentaria.communication.ndata.NQuestionDialog;
import com.zentaria.communication.ndata.NRequestDialog;
import com.zentaria.communication.ndata.NView;
import com.zentaria.gui.ViewManager;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.gui.views.QuestionView;
import com.zentaria.guiclient.commands.ResponseCommand;
import com.zentaria.guiclient.commands.ViewNotifyCommand;
import com.zentaria.guiclient.util.MessageQueue;
import com.zentaria.guiclient.views.ClientGenericViewInfo;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.util.classes.FlFileTypes;
import com.zentaria.util.classes.OptionResult;
import com.zentaria.util.exceptions.XCommandException;
import com.zentaria.util.logger.FlLogger;
import com.zentaria.widgets.CsFileChooser;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.SystemIcon;

import java.util.Locale;

/** Responsible for handling dialog content on the client side. */
public class DialogContentHandler {
	private final MainWindow mainWindow;
	/**
	 * Number of dialogs handleDialog is currently showing; nested shows raise it past one, and
	 * each increment is paired with a decrement in a finally block so an exception from a dialog
	 * never leaves it raised.
	 */
	private int dialogDepth= 0;
	
	public DialogContentHandler(MainWindow mainWindow) {
		this.mainWindow= mainWindow;
	}
	
	private ClientViewManager viewManager() {
		return mainWindow.getViewManager();
	}
	
	/**
	 * Null content, or content without a dialog, is ignored. Errors from handleDialog, including
	 * the XCommandException thrown for missing auto answers, are shown in an error dialog instead
	 * of propagating; ThreadDeath is rethrown so thread termination is not swallowed.
	 */
	public void showDialog(NDialogContent content) {
		if(content != null && content.hasDialog()) {
			if(content.isDialogView())
				showView(((NDialogView)content.getDialog()).view);
			else {
				try {
					handleDialog(content);
				}catch(ThreadDeath t) {
					throw t;
				}catch(Throwable t) {
					viewManager().showErrorDialog(t);
				}
			}
		}
	}

	/**
	 * An existing view with the same tag is reused: a ClientGenericViewInfo gets the new NView,
	 * any other DesktopDialog is shown unchanged, and a new generic view is created only when none
	 * exists. When runPostShow is set, a ViewNotifyCommand for the tag is run after the
	 * asynchronous show.
	 */
	private void showView(NView view) {
		DesktopDialog dialogView= viewManager().getView(view.viewTag);
		
		if (dialogView == null)
			dialogView= new ClientGenericViewInfo(mainWindow, view, true);
		else if(dialogView instanceof ClientGenericViewInfo)
			((ClientGenericViewInfo)dialogView).setNView(view);
		
		viewManager().showDialogAsync(dialogView, true);
		
		if (view.runPostShow)
			mainWindow.getCommandManager().run(new ViewNotifyCommand(
							mainWindow, view.viewTag, view.runPostShowBlocking));
	}

	/**
	 * Unlike showView, an unknown tag here is an error rather than a reason to create a view.
	 */
	void hideView(String viewTag) {
		DesktopDialog ddi= viewManager().getView(viewTag);
		
		if(ddi == null)
			throw new IllegalArgumentException(
					"There is no view with the tag '" +
					viewTag +
					"' present in the view manager.");
		
		viewManager().hideDialog(ddi);
	}
	
	/**
	 * Each branch normally issues one response command whose name depends on the dialog type; the
	 * paths that detect a missing auto answer or an unsupported type issue it before throwing, so
	 * the request is still answered.
	 */
	private void handleDialog(NDialogContent content) throws Throwable {
		NDialog dialog= content.getDialog();
		boolean reportMissingXCommand= false;
		if (dialog instanceof NQuestionDialog) {
			NQuestionDialog questionDialog= (NQuestionDialog)dialog;
			// questionType must name a QuestionView.Type constant; otherwise valueOf throws
			// IllegalArgumentException, which showDialog displays as an error dialog.
			QuestionView.Type type= QuestionView.Type.valueOf(questionDialog.questionType);
			QuestionView.Answer answer= null;
			boolean optOut= false;
			String resultName= null;
			if(type == QuestionView.Type.CUSTOM) {
				QuestionView.Answer defaultAnswer= QuestionView.Answer.valueOf(questionDialog.defaultAnswer);
				QuestionView.Answer escapeAnswer= QuestionView.Answer.valueOf(questionDialog.escapeAnswer);
				// Answers are built pairwise from buttonNames and buttonDescriptions, so
				// buttonDescriptions needs at least as many entries as buttonNames.
				QuestionView.Answer[] answers= new QuestionView.Answer[questionDialog.buttonNames.length];

				for (int i= 0; i < answers.length; i++)
					answers[i]= QuestionView.Answer.valueOf(questionDialog.buttonNames[i])
						.withDescription("#"+questionDialog.buttonDescriptions[i]);

				CsIcon icon= questionIcon(questionDialog);
				type= QuestionView.Type.CUSTOM.withDefaultAnswer(defaultAnswer).withEscapeAnswer(escapeAnswer).withAnswers(answers).withIcon(icon);
				
				// Auto answers have the form answer[;optOut]: the first part is upper-cased with
				// Locale.ENGLISH before Answer.valueOf, and the second is read with
				// Boolean.valueOf, so "true" in any case sets optOut and anything else clears it.
				if (isDialogSuppressed()) {
					String autoAnswer= MessageQueue.takeMessage();
					String[] separatedAnswers= autoAnswer.split(";");
					try {
						answer= QuestionView.Answer.valueOf(separatedAnswers[0].toUpperCase(Locale.ENGLISH));
						if (separatedAnswers.length > 1)
							optOut= Boolean.valueOf(separatedAnswers[1]);
					} catch (IllegalArgumentException iae) {
						// reportQuestionAutoAnswerError always throws, so an unparsable auto
						// answer never reaches the code below with a null answer.
						reportQuestionAutoAnswerError(questionDialog, autoAnswer);
					}
					// MISSING means no auto answer was provided; the escape answer is used for the
					// response and the flag makes the method throw after sending it.
					if (answer == QuestionView.Answer.MISSING) {
						reportMissingXCommand= true;
						answer= escapeAnswer;
					}
				} else {
				
					dialogDepth++;
					
					try {
						if (questionDialog.showOptOut) {
							OptionResult options= viewManager().showQuestionOptionDialog(type,
									"#"+questionDialog.title, "#"+questionDialog.question);
							answer= (QuestionView.Answer)options.getFirst();
							optOut= (Boolean)options.getSecond();
						} else {
							ViewManager.DialogInfo questionDialogVI= new ViewManager.DialogInfo(
									"#"+questionDialog.title, "#"+questionDialog.question, questionDialog.dialogIcon);
							answer= viewManager().showQuestionDialog(type, questionDialogVI);
						}
					} finally {
						dialogDepth--;
					}
				}

				// getCustomResult maps the chosen answer to the result string sent back; with
				// opt-out shown the flag is appended, so a result R with optOut true is sent as
				// "R;true".
				resultName= questionDialog.getCustomResult(answer.name());
				if (questionDialog.showOptOut)
					resultName= resultName + ";" + optOut;
				
			} else {
				if (isDialogSuppressed()) {
					String autoAnswer= MessageQueue.takeMessage();
					String[] separatedAnswers= autoAnswer.split(";");
					try {
						answer= QuestionView.Answer.valueOf(separatedAnswers[0].toUpperCase(Locale.ENGLISH));
					} catch (IllegalArgumentException iae) {
						reportQuestionAutoAnswerError(questionDialog, autoAnswer);
					}
					// For standard question types, a missing auto answer sends the dialog's
					// escapeAnswer string directly, while a recognized answer sends the constant's
					// name.
					if (answer == QuestionView.Answer.MISSING) {
						reportMissingXCommand= true;
						resultName= questionDialog.escapeAnswer;
					} else
						resultName= answer.name();
					if (separatedAnswers.length > 1)
						optOut= Boolean.valueOf(separatedAnswers[1]);
				} else {
					
					dialogDepth++;
					
					try {
						if (questionDialog.showOptOut) {
							OptionResult options= viewManager().showQuestionOptionDialog(type,
									"#"+questionDialog.title, "#"+questionDialog.question);
							resultName= ((QuestionView.Answer)options.getFirst()).name();
							optOut= (Boolean)options.getSecond();
						} else {
							answer= viewManager().showQuestionDialog(type, "#"+questionDialog.title, "#"+questionDialog.question);
							resultName= answer.name();
						}
					} finally {
						dialogDepth--;
					}
				}

				if (questionDialog.showOptOut)
					resultName= resultName + ";" + optOut;
			}

			if (reportMissingXCommand) {
				mainWindow.getCommandManager().runAndWait(new ResponseCommand(mainWindow, "QuestionResponse", resultName));
				throw new XCommandException("setAutoAnswer X-command missing for dialog with title '"+questionDialog.title+
						"' and question '"+questionDialog.question+"'.");
			} else {

				mainWindow.getCommandManager().run(new ResponseCommand(mainWindow, "QuestionResponse", resultName));
			}
		} else if (dialog instanceof NMessageDialog) {
			NMessageDialog messageDialog= (NMessageDialog)dialog;

			if (isDialogSuppressed())
				FlLogger.log("Suppressed message dialog with message '"+messageDialog.message+"'.");
			else {
				
				dialogDepth++;
				try {
					ViewManager.DialogInfo messageDialogVI= new ViewManager.DialogInfo("#"+messageDialog.title, "#"+messageDialog.message, messageDialog.icon);
					viewManager().showMessageDialog(messageDialogVI);
				} finally {
					dialogDepth--;
				}
			}

			// Message dialogs carry no result, so an EmptyResponse is sent whether the dialog was
			// shown or only logged.
			mainWindow.getCommandManager().run(new ResponseCommand(mainWindow, "EmptyResponse", null));
		} else if (dialog instanceof NRequestDialog) {
			NRequestDialog requestDialog = (NRequestDialog)dialog;
			String response= null;
			
			if (isDialogSuppressed()) {
				// The marker MISSINGREQUESTAUTOANSWER means no request auto answer was set; the
				// dialog's default string is then sent before the XCommandException is thrown.
				response= MessageQueue.takeAutoAnswer();
				
				if("MISSINGREQUESTAUTOANSWER".equals(response)) {
					mainWindow.getCommandManager().runAndWait(
							new ResponseCommand(mainWindow, "RequestResponse", requestDialog.defaultString));
					throw new XCommandException("setRequestAutoAnswer X-command missing for dialog with title '"+requestDialog.title+
							"' and question '"+requestDialog.question+"'.");
				}
			} else {
				
				dialogDepth++;
				try {
					ViewManager.DialogInfo requestDialogVI= new ViewManager.DialogInfo("#"+requestDialog.title, "#"+requestDialog.question, requestDialog.icon);
					response= viewManager().showRequestDialog(requestDialogVI, requestDialog.defaultString, requestDialog.oneRow, requestDialog.password);
				} finally {
					dialogDepth--;
				}
			}

			mainWindow.getCommandManager().run(new ResponseCommand(mainWindow, "RequestResponse", response));
		} else if(dialog instanceof NErrorDialog) {
			NErrorDialog errorDialog= (NErrorDialog)dialog;

			if (isDialogSuppressed())
				FlLogger.log("Suppressed error dialog with message '"+errorDialog.exception.message+"'.");
			else {
				
				dialogDepth++;
				try {
					// Suppressed error dialogs are only logged and still get an EmptyResponse
					// below.
					viewManager().showErrorDialog(ClientExceptionUtil.toThrowable(errorDialog.exception));
				} finally {
					dialogDepth--;
				}
			}

			mainWindow.getCommandManager().run(new ResponseCommand(mainWindow, "EmptyResponse", null));
		} else if(dialog instanceof NFileDialog) {
			String response= "";
			
			if (isDialogSuppressed()) {
				// A null auto answer path means no path was set; the method then sends a null
				// FileResponse and throws an XCommandException.
				response= CsFileChooser.getAutoAnswerPath();
				reportMissingXCommand= response == null;
			} else {
				
				try {
					NFileDialog fileDialog= (NFileDialog)dialog;
					// fileDialogMode throws for an unknown operation; like any failure during
					// selection, it is caught below, where a null FileResponse is sent and the
					// exception is rethrown to showDialog.
					int mode= fileDialogMode(fileDialog);

					FlFileTypes.Type[] acceptedTypes= FlFileTypes.identifyFileTypes(fileDialog.filterNames);

					dialogDepth++;
					try {
						response= mainWindow.selectFile("#"+fileDialog.title, fileDialog.startLocation, fileDialog.filterIndex, acceptedTypes, mode);
					} finally {
						dialogDepth--;
					}
				} catch (Throwable t) {
					mainWindow.getCommandManager().run(new ResponseCommand(mainWindow, "FileResponse", null));
					throw t;
				}
			}

			if (reportMissingXCommand) {
				mainWindow.getCommandManager().runAndWait(new ResponseCommand(mainWindow, "FileResponse", null));
				throw new XCommandException("FileChooser X-command for specifying file path missing.");
			}

			mainWindow.getCommandManager().run(new ResponseCommand(mainWindow, "FileResponse", response));
		} else if(dialog instanceof NDirectoryDialog) {
			String response= "";
			
			if (isDialogSuppressed()) {
				response= CsFileChooser.getAutoAnswerPath();
				reportMissingXCommand= response == null;
			} else {
				
				try {
					NDirectoryDialog directoryDialog= (NDirectoryDialog)dialog;
					 
					dialogDepth++;
					try {
						// Directory selection reuses selectFile with filter index 0, DIRECTORY as
						// the only type and mode 0, the value fileDialogMode gives "Open".
						response= mainWindow.selectFile("#"+directoryDialog.title, directoryDialog.startLocation, 0, new FlFileTypes.Type[] {FlFileTypes.Type.DIRECTORY}, 0);
					} finally {
						dialogDepth--;
					}
				} catch (Throwable t) {
					mainWindow.getCommandManager().run(new ResponseCommand(mainWindow, "DirectoryResponse", null));
					throw t;
				}
			}

			if (reportMissingXCommand) {
				mainWindow.getCommandManager().runAndWait(new ResponseCommand(mainWindow, "DirectoryResponse", null));
				throw new XCommandException("FileChooser X-command for specifying directory path missing.");
			}

			mainWindow.getCommandManager().run(new ResponseCommand(mainWindow, "DirectoryResponse", response));
		} else {
			mainWindow.getCommandManager().runAndWait(new ResponseCommand(mainWindow, "EmptyResponse", null));
			throw new UnsupportedOperationException("No show-dialog support implemented for NDialog type '"+
					dialog.getClass().getSimpleName()+"'.");
		}
	}
	
	/**
	 * Sends the dialog's escapeAnswer as the question response and then always throws
	 * XCommandException.
	 */
	private void reportQuestionAutoAnswerError(NQuestionDialog dialog, String invalidParsable) {
		mainWindow.getCommandManager().runAndWait(new ResponseCommand(mainWindow, "QuestionResponse", dialog.escapeAnswer));
		throw new XCommandException("setAutoAnswer X-command for dialog with title '"+
				dialog.title+"' and question '"+dialog.question+"' has an unrecognized value: " +
				"'"+invalidParsable+"'.");
	}
	
	/**
	 * Any icon name other than the three listed falls back to the question icon; a null icon makes
	 * the string switch throw NullPointerException.
	 */
	private CsIcon questionIcon(NQuestionDialog dialog) {
		switch (dialog.icon) {
			case "ERROR":
				return SystemIcon.ERROR;
			case "WARNING":
				return SystemIcon.WARNING;
			case "INFORMATION":
				return SystemIcon.INFORMATION;
			default:
				return SystemIcon.QUESTION;
		}
	}

	/**
	 * Encodes the operation as the mode passed to MainWindow.selectFile: Open is 0, Save is 1 and
	 * SaveAndOverwrite is 2, matched case-sensitively.
	 */
	private int fileDialogMode(NFileDialog dialog) {
		switch (dialog.operation) {
			case "Open":
				return 0;
			case "Save":
				return 1;
			case "SaveAndOverwrite":
				return 2;
			default:
				throw new IllegalArgumentException(
						"Undefined NFileDialog operation type: '"+dialog.operation+"'.");
		}
	}
	

	/**
	 * The comparison is exact, so a value such as "OFF" keeps dialogs visible.
	 */
	private boolean isDialogSuppressed() {
		// dialogs are suppressed when the X-dialog modality is switched off
		return "off".equals(SystemUtil.tGetXDialogModality("on"));
	}
	
	/**
	 * True while at least one dialog opened by handleDialog is still showing, including while a
	 * nested dialog is open.
	 */
	public boolean isShowingDialog() {
		if(dialogDepth > 0) return true;
		return false;
	}
}
