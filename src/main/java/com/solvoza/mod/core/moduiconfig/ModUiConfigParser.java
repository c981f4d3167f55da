/*
 * Reads one JSON object from an input stream through Okio and Moshi's streaming reader, passes
 * each menu value to MenuConfigParser, and builds a ModUiConfig from the main menu, the sub-menu
 * list and the hidden flag. As a two-argument SuspendLambda, invoke makes a fresh copy bound to
 * the given continuation and runs invokeSuspend at once, which does all the work without
 * suspending. Exceptions come back as a kotlin Result failure value rather than being thrown.
 */
package com.solvoza.mod.core.moduiconfig;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonReader;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import okio.BufferedSource;
import okio.Okio;
import rock.paper.scissors.CoroutineSingletons;
import rock.paper.scissors.SuspendFunction;
import rock.paper.scissors.SuspendLambda;

/**
 * Parses a mod UI config from a JSON object stream and hands back the config or, as kotlin's
 * Result holds it, the failure; the stream is closed on every path, whether parsing succeeds or
 * fails.
 */
public final class ModUiConfigParser extends SuspendLambda implements SuspendFunction {
  public final InputStream stream;
  public final MenuConfigParser menuParser;

  public ModUiConfigParser(
      final InputStream stream, final MenuConfigParser menuParser, Continuation completion) {
    super(2, completion);
    this.stream = stream;
    this.menuParser = menuParser;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return create(scope, (Continuation) completion).invokeSuspend(CoroutineSingletons.COROUTINE_SUSPENDED);
  }

  @Override
  public final ModUiConfigParser create(Object value, Continuation completion) {
    // The first argument is ignored; the copy reuses this instance's stream and parser, so each
    // invocation parses with the same inputs.
    return new ModUiConfigParser(stream, menuParser, completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    Object outcome;
    InputStream stream = this.stream;
    MenuConfigParser menuParser = this.menuParser;
    try {
      try {
        BufferedSource source = Okio.buffer(Okio.source(stream));
        var reader = JsonReader.of(source);
        // Defaults when a key is absent: no sub-menus, not hidden, and a null main menu.
        List<ModUiConfig.Menu> subMenus = CollectionsKt.emptyList();
        reader.beginObject();
        var isHidden = false;
        ModUiConfig.Menu mainMenu = null;
        while (reader.hasNext()) {
          // A null name becomes "" and so falls to the default branch and is skipped.
          switch(Objects.requireNonNullElse(reader.nextName(), "")) {
            case "mainMenu"->{
              mainMenu = menuParser.readMenu(reader);
            }
            case "subMenus"->{
              // A repeated "subMenus" key replaces the earlier list rather than appending to it,
              // and a repeated "mainMenu" or "isHiddenMenu" keeps its last value.
              subMenus = new ArrayList<ModUiConfig.Menu>();
              reader.beginArray();
              while (reader.hasNext()) {
                subMenus.add(menuParser.readMenu(reader));
              }
              reader.endArray();
            }
            case "isHiddenMenu"->{
              isHidden = reader.nextBoolean();
            }
            // Unknown keys are skipped so that extra fields in the JSON do not break parsing.
            default->reader.skipValue();
          }
        }
        reader.endObject();
        outcome = new ModUiConfig(mainMenu, subMenus, isHidden);
      } catch (Throwable throwable) {
        // closes the stream while keeping the original failure
        CloseableKt.closeFinally(stream, throwable);
        // Rethrowing after the close lets the outer handler wrap Exceptions as a Result failure,
        // while Errors propagate to the caller.
        throw throwable;
      }
      // This close is inside the outer try, so an Exception from closing after a successful parse
      // also becomes a failure result.
      CloseableKt.closeFinally(stream, null);
      return outcome;
    } catch (Exception exception) {
      outcome = ResultKt.createFailure(exception);
    }
    return outcome;
  }
}
