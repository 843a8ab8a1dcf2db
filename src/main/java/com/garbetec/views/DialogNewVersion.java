/*
 * Shows an app-update prompt built from an EditionEntity, then downloads and installs the new
 * package. create() fills in the subject and content and wires a link that opens the package URL
 * in a viewer, a close icon and an update button. It also stores the views that UpAPK() later
 * changes, so UpAPK() needs create() to have run. The download is saved under the app's folder in
 * external storage, with its progress shown as a percentage. When the download finishes,
 * installApk() lets matchesInstalledApp() confirm the package name and signing certificates before
 * starting the system installer. Back presses and outside taps cannot cancel the dialog.
 */
package com.garbetec.views;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.garbetec.R;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstantPermission;
import com.garbetec.entity.EditionEntity;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;

import kr.co.namee.permissiongen.PermissionGen;

public class DialogNewVersion extends Dialog {

	public DialogNewVersion(Context context) {
		super(context);
	}

	public DialogNewVersion(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void show() {
		super.show();
	}

	public static class Builder {
		private Context context;
		private DialogNewVersion dialog;
		/**
		 * Shared between create() and the download callbacks. The update button is hidden while
		 * downloading, and the progress text later acts as a retry-install button.
		 */
		TextView up,tvprogress;
		ImageView del;
		private EditionEntity editionEntity;
		public Builder(Context context) {
			this.context = context;

		}
		
		/**
		 * Unlike the other builders, this dismiss() catches no exception, so create() must have
		 * run.
		 */
		public void dismiss(){
			dialog.dismiss();
		}
		public void setCanceledOnTouchOutside(Boolean is){
			dialog.setCanceledOnTouchOutside(is);
		}


		public DialogNewVersion create(EditionEntity editionEntity) {
			this.editionEntity = editionEntity;
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			dialog = new DialogNewVersion(context,
					R.style.MyDialog);
			View layout = inflater.inflate(R.layout.dialog_new,
					null);
			up = layout.findViewById(R.id.updata);
			del = layout.findViewById(R.id.del);
			TextView shoudong = layout.findViewById(R.id.tv_shoudong);
			tvprogress = layout.findViewById(R.id.progress);
			TextView content = layout.findViewById(R.id.content);
			TextView title = layout.findViewById(R.id.title);
			content.setText(editionEntity.getData().getUpdateContent());
			title.setText(editionEntity.getData().getUpdateSubject());
			shoudong.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					Uri content_url = Uri.parse(editionEntity.getData().getAppUrl());
					intent.setData(content_url);
					context.startActivity(intent);
				}
			});
			del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Update type 1 blocks closing: a second prompt offers to exit the whole
					// application, or to dismiss only that prompt while this dialog stays open.
					// Any other type just dismisses this dialog.
					if (editionEntity.getData().getUpdateType() == 1) {
						DialogDefault.Builder builer = new DialogDefault.Builder(context);
						builer.setTitle("提示");
						builer.setMessage("必须更新最新版后才可以使用");
						builer.setLeftButton("退出", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								BaseApplicaiton.getApplication().exit();
							}
						}).setRightButton("更新", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Here dialog is the prompt's own DialogInterface, not the
								// builder's field, so only the prompt closes.
								dialog.dismiss();
							}
						}).create().show();
					}else{
						dismiss();
					}

				}
			});
			up.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UpAPK();
				}
			});
			dialog.setContentView(layout);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}

		public void UpAPK() {
			// A null package URL stops before any permission request or view change.
			if (editionEntity.getData().getAppUrl() == null) {
				Toast("获取安装包失败");
				return;
			}
			// Requests the permissions and then continues straight to the download without waiting
			// for a result.
			PermissionGen
					.with(((Activity)context))
					.addRequestCode(ConstantPermission.PERMISSIONS_REQUEST_OTHER)
					.permissions(
							Manifest.permission.INSTALL_PACKAGES,
							Manifest.permission.WRITE_EXTERNAL_STORAGE,
							Manifest.permission.READ_EXTERNAL_STORAGE
					)
					.request();

			up.setVisibility(View.GONE);
			tvprogress.setVisibility(View.VISIBLE);
			UntilLog.E(editionEntity.getData().getAppUrl());
			UntilHttp.HttpDown(context, editionEntity.getData().getAppUrl(), new FileCallback(Environment.getExternalStorageDirectory()
					+ "/Android/data/"
					+ context.getPackageName(), "yxl.apk"){

				@Override
				public void onSuccess(final Response<File> response) {
					// Installation is attempted at once, and the progress text then becomes a
					// button that retries with the same file.
					installApk(response.body());
					tvprogress.setText("下载完成，点击安装");
					tvprogress.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							installApk(response.body());
						}
					});
				}

				@Override
				public void onError(Response<File> response) {
					// On failure the update and close buttons come back and the progress text is
					// hidden, so the user can start again.
					super.onError(response);
					up.setVisibility(View.VISIBLE);
					del.setVisibility(View.VISIBLE);
					tvprogress.setVisibility(View.GONE);
				}

				@Override
				public void downloadProgress(Progress progress) {
					super.downloadProgress(progress);
					// The fraction is scaled to a percentage with two decimals: 0.4567 is shown as
					// 45.67%.
					tvprogress.setText("下载进度：" + new DecimalFormat("0.00").format(progress.fraction*100) + "%");
				}
			});

		}

		/**
		 * 安装资源安装包
		 */
		private void installApk(File temp){
			// A package that fails the check never reaches the installer; the user sees a toast
			// instead.
			if (!matchesInstalledApp(temp)) {
				Toast("安装包校验失败");
				return;
			}
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					//判读版本是否在7.0以上
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					Uri contentUri = FileProvider.getUriForFile(context,
							"com.garbetec.fileProvider", temp);
					intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
				} else {
					intent.setDataAndType(Uri.fromFile(temp), "application/vnd.android.package-archive");
					// setFlags replaces the flags, so on this path FLAG_ACTIVITY_NEW_TASK is the
					// only flag set.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				// Any failure in building the Uri or starting the installer is only logged.
				context.startActivity(intent);
			} catch (Exception e) {
				UntilLog.E(e.getMessage());

			}

		}
		/**
		 * Returns true only when the archive parses, its package name equals the running app's,
		 * both sides carry at least one signature, and the two signature sets are equal. Any
		 * exception yields false.
		 */
		private boolean matchesInstalledApp(File apk) {
			try {
				PackageManager pm = context.getPackageManager();
				PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
				if (archive == null || !context.getPackageName().equals(archive.packageName)) {
					return false;
				}
				PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
				Signature[] archiveSigs = archive.signatures;
				Signature[] installedSigs = installed.signatures;
				if (archiveSigs == null || archiveSigs.length == 0 || installedSigs == null || installedSigs.length == 0) {
					return false;
				}
				// Comparing as sets ignores order and duplicates, so signatures [A, B] match [B,
				// A].
				return new HashSet<Signature>(Arrays.asList(archiveSigs)).equals(new HashSet<Signature>(Arrays.asList(installedSigs)));
			} catch (Exception e) {
				UntilLog.E(e.getMessage());
				return false;
			}
		}

		protected void Toast(String string) {
			UntilToast.ShowToast(string);
		}
		

	}


}
