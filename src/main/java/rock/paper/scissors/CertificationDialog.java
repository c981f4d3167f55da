/*
 * Shows a full-screen dialog that collects a name and an 18-character ID and checks them locally.
 * If the runner reached through presenter is paused, it sends them to a remote certification
 * endpoint through a chain of steps. setupContent wires the views and click listeners, and
 * onCreate then limits what each field accepts. onClick routes taps to keyboard handling, dot
 * insertion or submission, throttling submits through a static timestamp shared by every instance
 * and logging each accepted submit, valid or not. show logs the display together with reason, and
 * onHidden cancels the window helper's pending hide task.
 */
package rock.paper.scissors;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.sls.android.producer.Log;
import com.gh.realname.ui.view.OperationEditText;
import com.solvoza.mod.R;

import java.util.Arrays;
import java.util.List;

public final class CertificationDialog extends FullScreenDialog implements View.OnClickListener {
    /**
     * Static, so the five-second submit throttle spans every dialog instance. It starts at zero,
     * so the first submit's difference is huge and is accepted.
     */
    public static long lastClickTime;
    public OperationEditText idInput;
    public OperationEditText nameInput;
    /**
     * Must be assigned before a submit passes validation, because onClick reads its owner there
     * without a null check.
     */
    public TaskCallback presenter;
    public TextView submitText;
    public WindowHolder windowHelper;
    /**
     * Sent as the name content of the display log in show.
     */
    public String reason = "无法获取";

    public CertificationDialog(Context context) {
        super(context);
    }

    @Override
    public final void setupContent() {
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_prompt_certification, null));
        this.nameInput = (OperationEditText) findViewById(R.id.et_name_input);
        this.idInput = (OperationEditText) findViewById(R.id.et_id_input);
        this.submitText = (TextView) findViewById(R.id.tv_submit_text);
        this.nameInput.setOnClickListener(this);
        this.nameInput.setDelDrawable(getContext().getDrawable(R.mipmap.anti_clear));
        findViewById(R.id.textDotIndicator).setOnClickListener(this);
        this.idInput.setOnClickListener(this);
        this.idInput.setDelDrawable(getContext().getDrawable(R.mipmap.anti_clear));
        this.submitText.setOnClickListener(this);
        this.submitText.setEnabled(false);
        this.submitText.setTextColor(Color.parseColor("#FFFFFF"));
        // The listeners capture the value windowHelper holds at this moment, so a later
        // reassignment in applyWindowFlags does not reach them.
        WindowHolder windowHolder = this.windowHelper;
        View[] views = {this.idInput, this.nameInput, this.submitText};
        for (int index = 0; index < 3; index++) {
            views[index].setOnFocusChangeListener(new FocusFlagListener(1, windowHolder));
        }
    }

    @Override
    public final void applyWindowFlags(Window window) {
        super.applyWindowFlags(window);
        // A new holder is built for each window passed in, replacing any earlier one. onHidden
        // reads its requests field.
        this.windowHelper = new WindowHolder(window);
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.et_name_input || viewId == R.id.et_id_input) {
            Context context = getContext();
            // If the service is unavailable, the tap does nothing: the field is not focused and no
            // keyboard is requested.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                // The field is made focusable and focused first so the keyboard attaches to it.
                // The forced toggle then follows as a second request to open the keyboard.
                imm.showSoftInput(view, 0, new KeyboardResultReceiver(new Handler(), context));
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        } else if (viewId == R.id.tv_submit_text) {
            long currentTimeMillis = System.currentTimeMillis();
            long lastTime = lastClickTime;
            // Submits within five seconds of the last accepted one are ignored
            boolean isDoubleClick = 0 < currentTimeMillis - lastTime && currentTimeMillis - lastTime < 5000;
            if (!isDoubleClick) {
                lastClickTime = currentTimeMillis;
            }
            if (!isDoubleClick) {
                String nameText = this.nameInput.getText().toString().trim();
                String idText = this.idInput.getText().toString().trim();
                if ("".equals(nameText)) {
                    Toast.makeText(getContext(), "请输入姓名", Toast.LENGTH_LONG).show();
                } else if ("".equals(idText)) {
                    Toast.makeText(getContext(), "请输入身份证号", Toast.LENGTH_LONG).show();
                } else {
                    String namePattern;
                    // With a dot present, the pattern needs exactly one · or • between two
                    // non-empty runs of CJK characters. A name with two dots, or with a leading or
                    // trailing dot, fails.
                    if (nameText.contains("·") || nameText.contains("•")) {
                        namePattern = "^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$";
                    } else {
                        namePattern = "^[\\u4e00-\\u9fa5]+$";
                    }
                    boolean nameValid = nameText.matches(namePattern);
                    if (!nameValid) {
                        Toast.makeText(getContext(), "请输入正确的姓名", Toast.LENGTH_LONG).show();
                    } else if (idText.length() == 18) {
                        CertificationRunner runner = this.presenter.owner;
                        // The request is built and sent only while runner.paused is true.
                        // Otherwise a valid submit does nothing beyond the log below.
                        if (runner.paused) {
                            Context appContext = runner.appContext.getApplicationContext();
                            HttpRequest request = new HttpRequest();
                            request.url = "https://api.realname.example/v1d0/certification?version=1.0";
                            request.method = 2;
                            request.converter = new VmFactory("utf-8");
                            // Both the connect and read timeouts are 3000 ms.
                            request.connectTimeout = 3000;
                            request.readTimeout = 3000;
                            request.params.put("name", nameText);
                            request.params.put("id", idText);
                            GuardedStep serverCall = ApiClient.execute(request);
                            UnifiedTaskHandler parseResponse = new UnifiedTaskHandler(25);
                            MappedStep parsedCall = new MappedStep(serverCall, parseResponse);
                            NextStepFactory resultStepFactory = new NextStepFactory(appContext, 2);
                            LoadStep chain = new ChainedStep(parsedCall, resultStepFactory);
                            // Each registered interceptor wraps the chain built so far and
                            // receives the name and ID. The last one in the registry therefore
                            // ends up outermost.
                            for (Interceptor interceptor : InterceptorRegistry.interceptors) {
                                chain = interceptor.intercept(chain, nameText, idText);
                            }
                            UnifiedTaskHandler toAgeGroup = new UnifiedTaskHandler(26);
                            MappedStep ageGroupStep = new MappedStep(chain, toAgeGroup);
                            CertificationCheck nameCheck = new CertificationCheck(appContext, nameText, idText);
                            ChainedStep checkedStep = new ChainedStep(ageGroupStep, nameCheck);
                            NextStepFactory ageStepFactory = new NextStepFactory(appContext, 3);
                            ChainedStep verifiedStep = new ChainedStep(checkedStep, ageStepFactory);
                            CertificationCheck busyErrorMapper = new CertificationCheck(appContext, nameText, idText);
                            GuardedStep guardedStep = new GuardedStep(verifiedStep, 2, busyErrorMapper);
                            UnifiedTaskHandler toResult = new UnifiedTaskHandler(27);
                            // The two callbacks are bound to the same runner and differ only in
                            // their code.
                            DeferredRunnable subscription = new MappedStep(guardedStep, toResult)
                                    .launch(new TaskCallback(runner, 5), new TaskCallback(runner, 6));
                            // Replace the certification request still held in slot 1
                            ReleasableItem[] subscriptions = runner.requests;
                            ReleasableItem pending = subscriptions[1];
                            // The earlier item is released before its reference is overwritten, so
                            // at most one request occupies slot 1.
                            if (pending != null) {
                                pending.release();
                            }
                            subscriptions[1] = subscription;
                        }
                    } else {
                        Toast.makeText(getContext(), "请输入正确的身份证号", Toast.LENGTH_LONG).show();
                    }
                }
                // Runs for every submit that passed the throttle, including ones rejected by
                // validation or skipped because the runner was not paused.
                SlsLogReporter logHelper = LaunchReporterHolder.reporter;
                logHelper.dispatchLog(logHelper.buildLog("click_verification_popup"));
            }
        } else if (viewId == R.id.textDotIndicator) {
            if (this.nameInput != null) {
                // Inserts the dot at the cursor's start position instead of appending it, so a dot
                // can go between parts already typed.
                this.nameInput.getText().insert(this.nameInput.getSelectionStart(), "·");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.nameInput.setFocusableInTouchMode(true);
        this.idInput.setFocusableInTouchMode(true);
        this.nameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        this.nameInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.nameInput.setSingleLine();
        this.nameInput.setTextColor(Color.BLACK);
        InputFilter characterFilter = new CharacterFilter();
        // setFilters replaces any filters already on the field, so CharacterFilter is the only one
        // on the name input.
        this.nameInput.setFilters(new InputFilter[]{characterFilter});
        this.nameInput.addTextChangedListener(new FieldWatcher(this, 0));
        this.idInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.idInput.setSingleLine();
        this.idInput.setTextColor(Color.BLACK);
        List<String> allowedList = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "x", "X");
        InputFilter idFilter = new IdNumberInputFilter(this, allowedList);
        // The length filter is listed before the character filter. Both are applied to pasted and
        // typed text, capping the ID at 18 characters drawn from digits and x or X.
        this.idInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), idFilter});
        // The second argument tells the shared watcher type which field it observes: 0 for name
        // and 1 for ID.
        this.idInput.addTextChangedListener(new FieldWatcher(this, 1));
    }

    @Override
    public final void adjustLayout(Window window) {
        super.adjustLayout(window);
        // The base adjustments are applied first, and the full-screen setup is then layered on the
        // same window.
        setupFullScreen(window);
    }

    @Override
    public final void onHidden() {
        // The requests field is cast to HideSystemBarsTask and cancelled only when present. A null value
        // just skips the cancel.
        HideSystemBarsTask hideTask = this.windowHelper.requests;
        if (hideTask != null) {
            hideTask.cancel();
        }
    }

    @Override
    public final void show() {
        // The display is logged only after the base show has run.
        super.show();
        SlsLogReporter logHelper = LaunchReporterHolder.reporter;
        String displayText = this.reason;
        Log log = logHelper.buildLog("display_verification_popup");
        // The name field is whatever reason holds when the dialog is shown, which is the default
        // text unless it was set beforehand.
        log.putContent("name", displayText);
        logHelper.dispatchLog(log);
    }
}
